/*
 * Robolectric tests of DBMain's Room database. The first test checks that each DAO reads every
 * column back exactly and that update and delete touch only the row with the same id. The second
 * closes and reopens files to check schema validation, both through the stored identity hash and,
 * with room_master_table dropped, by comparing tables.
 */
package com.galbedex.tankvolumecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import app.data.BaseDao;
import app.data.BaseModel;
import tank.model.Calculation;
import tank.model.Material;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * Reopening under this name finds a row inserted through the default instance, so it is the
     * file DBMain already has open in these tests.
     */
    static final String DB = "db_steelweightcalculator";

    static <M extends BaseModel> List<M> rows(BaseDao<M> dao, String id) {
        // Reads every row and filters in memory, so a duplicate id would show up in the sizes
        // checked below.
        return dao.queryAll().stream().filter(m -> id.equals(m.getId())).collect(Collectors.toList());
    }

    static Calculation calculation(String name, double base, long timestamp, int engine) {
        Calculation c = new Calculation();
        c.setName(name);
        // Each column gets its own value, e.g. base 1.5 gives weight 1.5, total 2.5, empty 3.5,
        // occupied 4.5 and percent 5.5, so two swapped columns would fail the comparison.
        c.setWeight(base);
        c.setTotalVolume(base + 1);
        c.setEmptyVolume(base + 2);
        c.setOccupiedVolume(base + 3);
        c.setOccupiedPercent(base + 4);
        c.setTimestamp(timestamp);
        // The strings start with ";", the same layout CalculationTest reads back.
        c.setDimens(";Diameter (D)");
        c.setDimenKeys(";diameter");
        c.setValues(";" + base);
        c.setEngine(engine);
        return c;
    }

    /**
     * Compares field values, not references; ids are left out because callers already look rows up
     * by id.
     */
    static void assertSame(Material e, Material a) {
        assertEquals(e.getName(), a.getName());
        assertEquals(e.isDefaultMaterial(), a.isDefaultMaterial());
        assertEquals(e.getDensity(), a.getDensity(), 0);
        assertEquals(e.getPrice(), a.getPrice(), 0);
    }

    static void assertSame(Calculation e, Calculation a) {
        assertEquals(e.getName(), a.getName());
        assertEquals(e.getWeight(), a.getWeight(), 0);
        assertEquals(e.getTotalVolume(), a.getTotalVolume(), 0);
        assertEquals(e.getEmptyVolume(), a.getEmptyVolume(), 0);
        assertEquals(e.getOccupiedVolume(), a.getOccupiedVolume(), 0);
        assertEquals(e.getOccupiedPercent(), a.getOccupiedPercent(), 0);
        assertEquals(e.getTimestamp(), a.getTimestamp());
        assertEquals(e.getDimens(), a.getDimens());
        assertEquals(e.getDimenKeys(), a.getDimenKeys());
        assertEquals(e.getValues(), a.getValues());
        assertEquals(e.getEngine(), a.getEngine());
    }

    @Test
    public void daosReadBackUpdateAndDeleteTheRowWithTheSameId() {
        Material oil = new Material("Olive oil", 0.92);
        oil.setPrice(3.5);
        Material other = new Material("Brine", 1.2);
        BaseDao<Material> materials = DBMain.getMaterialDao();
        materials.insert(oil);
        materials.insert(other);
        assertSame(oil, rows(materials, oil.getId()).get(0));

        oil.setName("Sunflower oil");
        oil.setDensity(0.93);
        oil.setPrice(2.25);
        oil.setDefaultMaterial(false);
        materials.update(oil);
        // One row for the id means update changed it in place instead of adding another.
        assertEquals(1, rows(materials, oil.getId()).size());
        assertSame(oil, rows(materials, oil.getId()).get(0));
        assertSame(other, rows(materials, other.getId()).get(0));

        materials.delete(oil);
        assertEquals(0, rows(materials, oil.getId()).size());
        assertEquals(1, rows(materials, other.getId()).size());

        // A timestamp past the int range, and a distinct value in each double column.
        Calculation result = calculation("Cylinder", 1.5, 1_700_000_000_123L, 1);
        // kept differs from result in every field, so a change that leaks to the wrong row would
        // show.
        Calculation kept = calculation("Sphere", 10.5, 5L, 11);
        BaseDao<Calculation> results = DBMain.getResultDao();
        results.insert(result);
        results.insert(kept);
        assertSame(result, rows(results, result.getId()).get(0));

        Calculation changed = calculation("Horizontal Cylinder", 20.5, 1_800_000_000_456L, 6);
        // A new object given the old id, so update finds its row by id alone.
        changed.setId(result.getId());
        results.update(changed);
        assertEquals(1, rows(results, result.getId()).size());
        assertSame(changed, rows(results, result.getId()).get(0));
        assertSame(kept, rows(results, kept.getId()).get(0));

        results.delete(changed);
        assertEquals(0, rows(results, result.getId()).size());
        assertEquals(1, rows(results, kept.getId()).size());
    }

    @Test
    public void reopeningTheDatabaseValidatesItsSchema() {
        Application app = RuntimeEnvironment.getApplication();
        Material brine = new Material("Brine", 1.2);
        DBMain.getMaterialDao().insert(brine);

        // Same file again: the identity hash written at creation must be the one Room checks.
        DBMain.getInstance().close();
        DBMain.init(app, DB);
        assertEquals(1, rows(DBMain.getMaterialDao(), brine.getId()).size());

        // Without room_master_table Room compares the tables createAllTables made with
        // onValidateSchema's expectation.
        DBMain.getInstance().getOpenHelper().getWritableDatabase()
                .execSQL("DROP TABLE room_master_table");
        DBMain.getInstance().close();
        DBMain.init(app, DB);
        assertEquals(1, rows(DBMain.getMaterialDao(), brine.getId()).size());
        // Closed so that the loop below starts each file from a fresh init.
        DBMain.getInstance().close();

        // A table that differs from the expected one is rejected.
        for (String table : new String[]{"materials", "result"}) {
            // A separate file per table keeps the two cases apart.
            DBMain.init(app, "wrong_" + table);
            // With the identity hash gone, Room must compare the tables on the next open.
            DBMain.getInstance().getOpenHelper().getWritableDatabase()
                    .execSQL("DROP TABLE room_master_table");
            DBMain.getInstance().getOpenHelper().getWritableDatabase()
                    .execSQL("ALTER TABLE `" + table + "` ADD COLUMN extra TEXT");
            DBMain.getInstance().close();
            DBMain.init(app, "wrong_" + table);
            try {
                // Any DAO call opens the database, so the result DAO also triggers the materials
                // check.
                DBMain.getResultDao().queryAll();
                // fail throws an AssertionError, which the IllegalStateException catch does not
                // swallow.
                fail("a changed " + table + " table was accepted");
            } catch (IllegalStateException e) {
                // The message must name the changed table, followed by its entity's
                // package-qualified name.
                assertTrue(e.getMessage(), e.getMessage().contains(table + "(com.galbedex"));
            }
        }
    }
}
