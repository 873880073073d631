/*
 * Reports materials as the table name for Material DAOs.
 */
package app.data.dao;

import app.data.BaseDao;
import tank.model.Material;

public abstract class MaterialDaoBase extends BaseDao<Material> {
    @Override
    public String getTableName() {
        return "materials";
    }
}
