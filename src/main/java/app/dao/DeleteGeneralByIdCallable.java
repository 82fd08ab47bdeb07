package app.dao;

import s1.i_2;
import s1.m_2;
import x1.f_2;

import java.util.concurrent.Callable;

public final class DeleteGeneralByIdCallable implements Callable<Void> {
    public final GeneralDao generalDao;
    public final int id;
    public DeleteGeneralByIdCallable(GeneralDao generalDao, int id)
    {
        this.generalDao = generalDao;
        this.id = id;
    }
    @Override
    public Void call() throws Exception {
        m_2 statement = generalDao.deleteGeneralStatement;
        i_2 database = generalDao.database;
        // The id is bound before c() and outside both try blocks.
        f_2 supportStatement = statement.a();
        supportStatement.X(1, id);
        try {
            database.c();
            try {
                supportStatement.u();
                database.l();
                return null;
            } finally {
                database.j();
            }
        } finally {
            // This outer finally passes the statement to d() after j() has already run, whether or
            // not the delete throws.
            statement.d(supportStatement);
        }
    }
}
