package app.dao;

import app.model.Selection;

import s1.d_2;
import s1.i_2;
import x1.f_2;

public final class InsertGeneralStatement extends d_2 {
    public InsertGeneralStatement(i_2 database) {
        super(database, 1);
    }

    /**
     * A second row with the same id replaces the first.
     */
    @Override
    public String c() {
        return "INSERT OR REPLACE INTO `General` (`id`,`vehicle_id`) VALUES (?,?)";
    }

    /**
     * index fills id and pending fills vehicle_id.
     */
    @Override
    public void e(f_2 statement, Object o) {
        Selection value = (Selection) o;
        statement.X(1, value.index);
        statement.X(2, value.pending);
    }
}
