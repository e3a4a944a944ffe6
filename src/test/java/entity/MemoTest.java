/*
 * Tests a memo's three totals on in-memory lines, how a new memo fills its preparer, creator and
 * status from the logged-in user, and a save through "erpPU" read back in a fresh EntityManager.
 * The helper line builds each memo line together with its own withdrawal, both linked to the memo.
 */
package entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import common.LoginInfo;

import java.util.Arrays;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class MemoTest {

    private static EntityManagerFactory emf;

    @BeforeClass
    public static void open() {
        emf = Persistence.createEntityManagerFactory("erpPU");
    }

    @AfterClass
    public static void close() {
        LoginInfo.setUser(null);
        emf.close();
    }

    /**
     * Each call makes a new withdrawal, so every line points at a withdrawal of its own.
     */
    private static Memosummary line(Memo memo, Double adjustmentAmount, Double amount, Double withdrawalAmount) {
        Withdrawal withdrawal = new Withdrawal();
        withdrawal.setAmount(withdrawalAmount);
        withdrawal.setMemoNo(memo);
        Memosummary line = new Memosummary();
        line.setMemoNo(memo);
        line.setAdjustmentAmount(adjustmentAmount);
        line.setAmount(amount);
        line.setWithdrawal(withdrawal);
        return line;
    }

    @Test
    public void totalsAreTheAbsoluteNetSkippingNulls() {
        Memo memo = new Memo();
        memo.setMemosummaryList(Arrays.asList(
                line(memo, -30.0, -50.0, -100.0),
                line(memo, 10.0, null, null),
                line(memo, null, 5.0, 40.0)));
        // Totals are absolute sums with nulls skipped: adjustments -30 + 10 = -20 gives 20,
        // amounts -50 + 5 = -45 gives 45, withdrawal amounts -100 + 40 = -60 gives 60.
        assertEquals(20.0, memo.getTotalAmount(), 0);
        assertEquals(45.0, memo.getTotalAmount2(), 0);
        assertEquals(60.0, memo.getTotalAmount3(), 0);
    }

    @Test
    public void newMemoTakesThePreparerOnlyWhenSomeoneIsLoggedIn() {
        // LoginInfo is static, so it is cleared first in case another test left a user in it.
        LoginInfo.setUser(null);
        Memo memo = new Memo();
        assertNull(memo.getPreparedBy());
        assertNull(memo.getCreatedID());
        // The created date is set even with nobody logged in; only the user fields stay null.
        assertNotNull(memo.getCreatedDate());
        assertEquals('N', memo.getStatus());
        LoginInfo.setUser(new User("TESTER"));
        memo = new Memo();
        assertEquals("TESTER", memo.getPreparedBy().getUserCode());
        assertEquals("TESTER", memo.getCreatedID());
    }

    @Test
    public void savedWithItsLinksAndLinesAndReadBack() {
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        // Setting the user before the memo is built lets the memo take it; the merge makes it a
        // managed row inside this transaction.
        LoginInfo.setUser(em.merge(new User("TESTER")));
        Memo memo = new Memo();
        // A time-based key keeps this run's memo apart from rows left by earlier runs.
        String key = "MEMO-" + System.currentTimeMillis();
        memo.setMemoNo(key);
        memo.setCustomerCode(em.merge(new Customer("CUST-T", "Test Customer")));
        memo.setSupplierCode(em.merge(new Supplier("SUP-T", "Test Supplier")));
        // Customer, supplier and transaction are merged so existing rows with these codes are
        // reused rather than inserted twice.
        memo.setWithdrawalNo(em.merge(new Withdrawalsummary("TR-T")));
        Memosummary first = line(memo, -30.0, -50.0, -100.0);
        Memosummary second = line(memo, 10.0, 5.0, 40.0);
        memo.setMemosummaryList(Arrays.asList(first, second));
        // The withdrawal list holds the same objects the lines point at, so each withdrawal is one
        // row shared by its line and the memo.
        memo.setWithdrawalList(Arrays.asList(first.getWithdrawal(), second.getWithdrawal()));
        em.persist(memo);
        em.getTransaction().commit();
        em.close();
        // Evicting the shared cache makes the reader below load from the database.
        emf.getCache().evictAll();

        EntityManager reader = emf.createEntityManager();
        Memo saved = reader.createNamedQuery("Memo.findAll", Memo.class)
                .getResultList().stream().filter(m -> key.equals(m.getMemoNo())).findFirst().get();
        assertEquals('N', saved.getStatus());
        assertEquals("CUST-T", saved.getCustomerCode().getCustomerCode());
        assertEquals("SUP-T", saved.getSupplierCode().getSupplierCode());
        assertEquals("TR-T", saved.getWithdrawalNo().getWithdrawalNo());
        assertEquals(2, saved.getWithdrawalList().size());
        // The same sums as in memory: 20 from -30 + 10, 45 from -50 + 5 and 60 from -100 + 40.
        assertEquals(20.0, saved.getTotalAmount(), 0);
        assertEquals(45.0, saved.getTotalAmount2(), 0);
        assertEquals(60.0, saved.getTotalAmount3(), 0);
        reader.close();
    }
}
