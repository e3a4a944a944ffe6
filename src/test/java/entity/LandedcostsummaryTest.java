/*
 * Tests the derived landed cost, the save check and the change events of a landed-cost summary in
 * memory, then saves a summary with two lines through "erpPU" and reads it back. The round trip
 * sets the logged-in user before creating the summary, and the class clears it again at the end.
 */
package entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import common.LoginInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class LandedcostsummaryTest {

    private static EntityManagerFactory emf;

    @BeforeClass
    public static void open() {
        emf = Persistence.createEntityManagerFactory("erpPU");
    }

    @AfterClass
    public static void close() {
        // LoginInfo is static and outlives this class, so the user set by the round-trip test is
        // cleared before other classes in the same JVM run.
        LoginInfo.setUser(null);
        emf.close();
    }

    // 100 + 20 + 30 + 1000 + 50 + 200 + 15 = 1415
    private static void setCharges(Landedcostsummary summary) {
        summary.setBrokersFee(100.0);
        summary.setDocStamp(20.0);
        summary.setInsurance(30.0);
        summary.setNegoAmount(1000.0);
        summary.setOtherCharges(50.0);
        summary.setFinalDutiesCharges(200.0);
        summary.setInterestCharge(15.0);
    }

    @Test
    public void landedCostIsTheSumOfTheChargesAndKeptWhileOneIsNull() {
        Landedcostsummary summary = new Landedcostsummary("LC-T");
        setCharges(summary);
        assertEquals(1415.0, summary.getLandedCost(), 0);
        // Once one charge is null the landed cost keeps its last value: if a null counted as zero
        // the total would become 1415 - 15 + 800 = 2200, but the test expects 1415.
        summary.setInterestCharge(null);
        summary.setBrokersFee(900.0);
        assertEquals(1415.0, summary.getLandedCost(), 0);
    }

    @Test
    public void saveErrorNamesAMissingSupplier() {
        Landedcostsummary summary = new Landedcostsummary("LC-T");
        // Only the supplier is set between the two checks, so a missing supplier alone is enough
        // to give a save error.
        assertTrue(summary.getSaveError().contains("Supplier"));
        summary.setSupplierCode(new Supplier("SUP-T", "Test Supplier"));
        assertNull(summary.getSaveError());
    }

    @Test
    public void listenerHearsSupplierCodeAndLandedCost() {
        Landedcostsummary summary = new Landedcostsummary("LC-T");
        List<String> heard = new ArrayList<>();
        // The listener records only property names, so the checks show which events fired, not
        // their values; setting the charges must fire landedCost.
        summary.addPropertyChangeListener(event -> heard.add(event.getPropertyName()));
        summary.setSupplierCode(new Supplier("SUP-T", "Test Supplier"));
        setCharges(summary);
        assertTrue(heard.contains("supplierCode"));
        assertTrue(heard.contains("landedCost"));
    }

    @Test
    public void savedWithItsLinesAndReadBack() {
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        // Merging inside the open transaction gives a managed user row, and setting it before the
        // summary is built lets the new summary take it as preparer and creator.
        LoginInfo.setUser(em.merge(new User("TESTER")));
        Landedcostsummary summary = new Landedcostsummary();
        // Committed rows stay in the database, so a time-based key keeps each run from clashing
        // with earlier runs.
        String key = "LC-" + System.currentTimeMillis();
        summary.setLandedcostSummaryNo(key);
        summary.setSupplierCode(em.merge(new Supplier("SUP-T", "Test Supplier")));
        summary.setRemarks("test");
        summary.setNoOfDays(30.0);
        summary.setInterestRate(0.5);
        setCharges(summary);
        Landedcost first = new Landedcost();
        Landedcost second = new Landedcost();
        // Each line is tied to the summary on its own side, since that field writes the join
        // column; the list set below does not.
        first.setLandedcostSummaryNo(summary);
        second.setLandedcostSummaryNo(summary);
        summary.setLandedcostList(Arrays.asList(first, second));
        // Only the summary is persisted; the check for two lines after reload relies on the lines
        // being saved through it.
        em.persist(summary);
        em.getTransaction().commit();
        em.close();
        // Evicting the shared cache and using a new EntityManager makes the checks read what
        // reached the database, not the objects built above.
        emf.getCache().evictAll();

        EntityManager reader = emf.createEntityManager();
        // Other runs leave rows behind, so all summaries are read and the one with this run's key
        // is picked out in memory.
        Landedcostsummary saved = reader.createNamedQuery("Landedcostsummary.findAll", Landedcostsummary.class)
                .getResultList().stream().filter(l -> key.equals(l.getLandedcostSummaryNo())).findFirst().get();
        assertEquals(2, saved.getLandedcostList().size());
        assertEquals(1415.0, saved.getLandedCost(), 0);
        // Both fields come from the user set before the summary was built, so moving setUser after
        // the constructor would make them fail.
        assertEquals("TESTER", saved.getPreparedBy().getUserCode());
        assertEquals("TESTER", saved.getCreatedID());
        assertEquals("SUP-T", saved.getSupplierCode().getSupplierCode());
        reader.close();
    }
}
