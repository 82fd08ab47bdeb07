/*
 * Describes the virtual keypad action toward a menu list, carrying an optional title and a
 * required MenuListItem array. The constructor puts both into a raw HashMap, and getArguments
 * builds a Bundle from whichever keys exist, using a parcelable array for the list. equals,
 * hashCode and toString read the same map through the getters.
 */
package app.action;

import android.os.Bundle;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.MenuListItem;

import androidx.navigation.NavDirections;

import java.util.Arrays;
import java.util.HashMap;

public final class ActionVirtualKeypadToMenuList implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionVirtualKeypadToMenuList(String title, MenuListItem[] menuList) {
        // No null check on title: a null title is stored as is and passes through getArguments as
        // a null string.
        this.arguments.put("title", title);
        // A null array is refused, but an empty one passes. The map keeps the caller's array
        // reference, not a copy.
        if (menuList == null) {
            throw new IllegalArgumentException("Argument \"menuList\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("menuList", menuList);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("title")) {
            String title;
            title = (String) this.arguments.get("title");
            __result.putString("title", title);
        }
        if (this.arguments.containsKey("menuList")) {
            MenuListItem[] menuList;
            menuList = (MenuListItem[]) this.arguments.get("menuList");
            // Accepted by putParcelableArray because MenuListItem[] is a Parcelable array type.
            __result.putParcelableArray("menuList", menuList);
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_virtual_keypad_to_menu_list;
    }

    @SuppressWarnings("unchecked")
    public final String getTitle() {
        return (String) this.arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    public final MenuListItem[] getMenuList() {
        return (MenuListItem[]) this.arguments.get("menuList");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionVirtualKeypadToMenuList that = (ActionVirtualKeypadToMenuList) object;
        // Each key's presence is compared on both sides before its value, title first, then
        // menuList.
        if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (this.arguments.containsKey("menuList") != that.arguments.containsKey("menuList")) {
            return false;
        }
        if (getMenuList() != null ? !getMenuList().equals(that.getMenuList()) : that.getMenuList() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        // Arrays.hashCode combines element hashes in order and yields 0 for null. Example: title
        // "" hashes to 0, giving 31*1+0 = 31, then 961 plus the array hash, then the fixed
        // constant.
        result = 31 * result + Arrays.hashCode(getMenuList());
        result = 31 * result + 2131230859;
        return result;
    }

    @Override
    public final String toString() {
        // Concatenating the array prints its type and identity hash, not its elements.
        return "ActionVirtualKeypadToMenuList(actionId=2131230859){"
            + "title=" + getTitle()
            + ", menuList=" + getMenuList()
            + "}";
    }
}
