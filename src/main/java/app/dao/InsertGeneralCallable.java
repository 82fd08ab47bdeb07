package app.dao;

import app.model.Selection;

import s1.i_2;
import x1.f_2;

import java.util.concurrent.Callable;

public final class InsertGeneralCallable implements Callable<Void> {
    public final GeneralDao generalDao;
    public final Selection general;
    public InsertGeneralCallable(GeneralDao generalDao, Selection general)
    {
        this.generalDao = generalDao;
        this.general = general;
    }
    /**
     * The whole write sits between c() and j(), and l() is skipped if anything before it throws.
     */
    @Override
    public Void call() throws Exception {
        i_2 database = this.generalDao.database;
        database.c();
        try {
            InsertGeneralStatement statement = this.generalDao.insertGeneralStatement;
            f_2 supportStatement = statement.a();
            try {
                statement.e(supportStatement, general);
                supportStatement.q0();
            } finally {
                statement.d(supportStatement);
            }
            database.l();
            return null;
        } finally {
            database.j();
        }
    }
}
