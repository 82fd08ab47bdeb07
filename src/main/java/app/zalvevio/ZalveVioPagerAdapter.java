package app.zalvevio;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennolia.projectx.ui.rock_light.ZalveVioCamFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioLightFragment;

/**
 * Holds the vehicle id and rock light address given at construction; b() always returns 2.
 */
public final class ZalveVioPagerAdapter extends FragmentStateAdapter {

    public final String zalveVioAddress;

    public final int vehicleId;

    @Override
    public final int getItemCount() {
        return 2;
    }

    /**
     * Page 0 is the group camera, page 1 the light panel (the screen shows page 1 until the view
     * model's groupSelecting turns the camera on, ZalveVioFragmentObserver2 kind 0); both get this
     * light's vehicle id and address as their arguments.
     */
    @Override
    public final Fragment createFragment(int position) {
        Fragment page = position == 0 ? new ZalveVioCamFragment() : new ZalveVioLightFragment();
        Bundle args = new Bundle();
        args.putInt("vehicleId", vehicleId);
        args.putString("zalveVioAddress", zalveVioAddress);
        page.setArguments(args);
        return page;
    }

    public ZalveVioPagerAdapter(
        int vehicleId,
        androidx.fragment.app.Fragment fragment,
        String zalveVioAddress) {
        super(fragment);

        this.vehicleId = vehicleId;
        this.zalveVioAddress = zalveVioAddress;
    }

}
