package app.dao;

import app.model.Selection;

/**
 * Subclasses supply lookups by id or selection, and observers over all rows.
 */
public abstract class DeviceSettingsSource {
    public abstract db.j_2 findById(int id);

    public abstract db.j_2 findByKey(Selection selection);

    public abstract eb.l_2 observeAllRockLights();

    public abstract eb.l_2 observeAllVehicles();
}
