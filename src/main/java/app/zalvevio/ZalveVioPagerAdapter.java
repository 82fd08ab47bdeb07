package app.zalvevio;

import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Holds the vehicle id and rock light address given at construction; b() always returns 2.
 */
public final class ZalveVioPagerAdapter extends FragmentStateAdapter {

    public final String zalveVioAddress;

    public final int vehicleId;

    @Override
    public final int b() {
        return 2;
    }

    public ZalveVioPagerAdapter(
        int vehicleId,
        androidx.fragment.app.o_2 fragment,
        String zalveVioAddress) {
        super(fragment);

        this.vehicleId = vehicleId;
        this.zalveVioAddress = zalveVioAddress;
    }

}
