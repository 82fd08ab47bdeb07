/*
 * Reads a title and a menu-item array out of a navigation Bundle into a map and exposes them
 * through getters. fromBundle is the only way shown to fill the map. It rejects a Bundle that
 * lacks either key or carries a null menu list, while equals, hashCode and toString read the
 * stored pair.
 */
package app.actionmenu;

import android.os.Bundle;
import android.os.Parcelable;

import args.BundleArgs;

import com.zennolia.projectx.model.MenuListItem;

import java.util.Arrays;
import java.util.HashMap;

public final class MenuListFragmentArgs {

    public final HashMap arguments = new HashMap();

    public static MenuListFragmentArgs fromBundle(Bundle bundle) {
        MenuListFragmentArgs menuListFragmentArgs = new MenuListFragmentArgs();
        // Title presence is checked through BundleArgs.hasArgument, but the stored value is
        // whatever getString returns, which is null when the key maps to null.
        if (!BundleArgs.hasArgument(MenuListFragmentArgs.class, bundle, "title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("title");
        HashMap map = menuListFragmentArgs.arguments;
        map.put("title", string);
        if (!bundle.containsKey("menuList")) {
            throw new IllegalArgumentException("Required argument \"menuList\" is missing and does not have an android:defaultValue");
        }
        // getParcelableArray returns Parcelable[]. System.arraycopy copies each element into a new
        // MenuListItem[] and throws ArrayStoreException if any element is not a MenuListItem.
        Parcelable[] parcelableArray = bundle.getParcelableArray("menuList");
        MenuListItem[] menuListItemArr = null;
        if (parcelableArray != null) {
            menuListItemArr = new MenuListItem[parcelableArray.length];
            System.arraycopy(parcelableArray, 0, menuListItemArr, 0, parcelableArray.length);
        }
        // A stored null array is rejected here, since the missing-key case already threw above.
        if (menuListItemArr == null) {
            throw new IllegalArgumentException("Argument \"menuList\" is marked as non-null but was passed a null value.");
        }
        map.put("menuList", menuListItemArr);
        return menuListFragmentArgs;
    }

    public final MenuListItem[] getMenuList() {
        return (MenuListItem[]) this.arguments.get("menuList");
    }

    public final String getTitle() {
        return (String) this.arguments.get("title");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && MenuListFragmentArgs.class == obj.getClass()) {
            MenuListFragmentArgs menuListFragmentArgs = (MenuListFragmentArgs) obj;
            HashMap map = this.arguments;
            if (map.containsKey("title") != menuListFragmentArgs.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(menuListFragmentArgs.getTitle()) : menuListFragmentArgs.getTitle() != null) {
                return false;
            }
            if (map.containsKey("menuList") != menuListFragmentArgs.arguments.containsKey("menuList")) {
                return false;
            }
            return getMenuList() != null ? getMenuList().equals(menuListFragmentArgs.getMenuList()) : menuListFragmentArgs.getMenuList() == null;
            }
        return false;
    }

    public final int hashCode() {
        // Adds Arrays.hashCode of the menu list to (titleHash + 31) * 31. A null title gives 31 *
        // 31 = 961 plus the array's hash.
        return Arrays.hashCode(getMenuList()) + (((getTitle() != null ? getTitle().hashCode() : 0) + 31) * 31);
    }

    public final String toString() {
        // The menu list prints through the array's default toString, not item by item.
        return "MenuListFragmentArgs{title=" + getTitle() + ", menuList=" + getMenuList() + "}";
    }
}
