/*
 * Comparator shared by several lists, with kind choosing the element type and the sort key. Kind 0
 * sorts files by name, descending; kind 1 sorts scan items by label; kind 2 sorts broadcast items
 * by label; kind 3 sorts settings categories by their own compareTo; any other kind sorts settings
 * keys by settingType. Elements of the wrong type for the kind fail with ClassCastException.
 */
package sorting;

import app.camera.task.SettingKey;

import com.zennolia.projectx.camera.WCSettingCategory;
import com.zennolia.projectx.ui.home.BroadcastListAdapter;
import com.zennolia.projectx.ui.home.ScanResultAdapter;

import java.io.File;
import java.util.Comparator;

public final class SortOrderComparator extends Object implements Comparator {

    public final int kind;

    public SortOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(
        final Object first,
        final Object second) {
        switch (kind) {
            case 0: {
                File lhs = (File) first;
                File rhs = (File) second;

                // reverse name order
                String rhsName = rhs.getName();
                String lhsName = lhs.getName();

                // Swapping the operands reverses the order, so b.txt sorts before a.txt.
                return rhsName.compareTo(lhsName);
            }

            case 1: {
                ScanResultAdapter.ScanItem lhs = (ScanResultAdapter.ScanItem) first;
                ScanResultAdapter.ScanItem rhs = (ScanResultAdapter.ScanItem) second;

                // String compareTo is case-sensitive, so uppercase labels sort before lowercase
                // ones.
                return lhs.label.compareTo(rhs.label);
            }

            case 2: {
                BroadcastListAdapter.BroadcastItem lhs = (BroadcastListAdapter.BroadcastItem) first;
                BroadcastListAdapter.BroadcastItem rhs = (BroadcastListAdapter.BroadcastItem) second;

                return lhs.label.compareTo(rhs.label);
            }

            case 3: {
                WCSettingCategory lhs = (WCSettingCategory) first;
                WCSettingCategory rhs = (WCSettingCategory) second;

                // Uses the ordering defined by the category's own compareTo.
                return lhs.compareTo(rhs);
            }

            default: {
                SettingKey lhs = (SettingKey) first;
                SettingKey rhs = (SettingKey) second;

                // Delegates to the compareTo of settingType itself.
                return lhs.settingType.compareTo(rhs.settingType);
            }
        }
    }

}
