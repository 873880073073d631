/*
 * Reports result as the table name for Calculation DAOs.
 */
package app.data.dao;

import app.data.BaseDao;
import tank.model.Calculation;

public abstract class ResultDaoBase extends BaseDao<Calculation> {
    @Override
    public String getTableName() {
        return "result";
    }
}
