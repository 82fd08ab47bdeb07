/*
 * Base binding for a vehicle profile layout: a search field, nine image views, three
 * RecyclerViews, three edit texts, a title, the root ConstraintLayout and a divider, with a
 * VehicleViewModel variable. It does not react to changes. It only holds view references, set once
 * in the constructor, and a view model field. inflate creates it from the layout resource, and
 * attachToRoot decides whether the view joins root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ui.vehicle.VehicleViewModel;

public abstract class VehicleProfileBinding extends ViewDataBinding {
    public VehicleViewModel mViewModel;
    public final AppCompatEditText mSearchInput;
    public final AppCompatImageView mIconButton1;
    public final AppCompatImageView mIconButton2;
    public final AppCompatImageView mIconButton3;
    public final AppCompatImageView mIconButton4;
    public final AppCompatImageView mIconButton5;
    public final AppCompatImageView mIconButton6;
    public final AppCompatImageView mIconButton7;
    public final AppCompatImageView mIconButton8;
    public final AppCompatImageView mIconButton9;
    public final RecyclerView mRecyclerOne;
    public final RecyclerView mRecyclerTwo;
    public final RecyclerView mRecyclerThree;
    public final EditText mEditFirst;
    public final EditText mEditSecond;
    public final TextView mTitleText;
    public final EditText mEditThird;
    public final ConstraintLayout mRootLayout;
    public final View mDividerView;

    /**
     * Nineteen views follow obj and view, and each is stored in the field of the same position, so
     * a caller must pass them in exactly this order. Mixing up the three EditTexts, the nine image
     * views or the three RecyclerViews would compile but point fields at the wrong widgets.
     */
    public VehicleProfileBinding(Object obj, View view, AppCompatEditText searchInput, AppCompatImageView iconButton1, AppCompatImageView iconButton2, AppCompatImageView iconButton3, AppCompatImageView iconButton4, AppCompatImageView iconButton5, AppCompatImageView iconButton6, AppCompatImageView iconButton7, AppCompatImageView iconButton8, AppCompatImageView iconButton9, RecyclerView recyclerOne, RecyclerView recyclerTwo, RecyclerView recyclerThree, EditText editFirst, EditText editSecond, TextView titleText, EditText editThird, ConstraintLayout rootLayout, View dividerView) {
        super(10, view, obj);
        this.mSearchInput = searchInput;
        this.mIconButton1 = iconButton1;
        this.mIconButton2 = iconButton2;
        this.mIconButton3 = iconButton3;
        this.mIconButton4 = iconButton4;
        this.mIconButton5 = iconButton5;
        this.mIconButton6 = iconButton6;
        this.mIconButton7 = iconButton7;
        this.mIconButton8 = iconButton8;
        this.mIconButton9 = iconButton9;
        this.mRecyclerOne = recyclerOne;
        this.mRecyclerTwo = recyclerTwo;
        this.mRecyclerThree = recyclerThree;
        this.mEditFirst = editFirst;
        this.mEditSecond = editSecond;
        this.mTitleText = titleText;
        this.mEditThird = editThird;
        this.mRootLayout = rootLayout;
        this.mDividerView = dividerView;

    }

    /**
     * The null last argument supplies no custom binding component.
     */
    public static VehicleProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (VehicleProfileBinding) ViewDataBinding.inflateInternal(inflater, com.zennolia.projectx.R.layout.fragment_vehicle_profile, root, attachToRoot, null);
    }

}
