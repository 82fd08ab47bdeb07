/*
 * Identifies a camera setting by its category and type and carries two integers, with abstract
 * LiveData accessors for value, options and label that subclasses provide.
 */
package app.camera.task;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.camera.WCSettingCategory;
import com.zennolia.projectx.camera.WCSettingType;

import java.util.Objects;

public abstract class SettingKey
{
    public final WCSettingCategory category;
    public final WCSettingType settingType;

    public final int iconRes;
    public final int titleRes;


    /**
     * The min argument is stored as iconRes and max as titleRes.
     */
    public SettingKey(WCSettingCategory category, WCSettingType settingType, int min, int max)
    {
        this.category = category;
        this.settingType = settingType;
        this.iconRes = min;
        this.titleRes = max;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SettingKey that = (SettingKey) o;
        // Two keys are equal only when they have the exact same class and the same category and
        // type; iconRes and titleRes are ignored.
        return category == that.category && settingType == that.settingType;
    }

    /**
     * Uses the same two fields as equals, so equal keys always share a hash.
     */
    @Override
    public final int hashCode()
    {
        return Objects.hash(category, settingType);
    }

    public abstract MutableLiveData getLiveValue();

    public abstract MutableLiveData getLiveOptions();

    public abstract MutableLiveData getLiveLabel(Context context);
}
