/*
 * Drives the stock card and open-transaction lookups against sample rows loaded once, then checks
 * the rows each query returns, how cells are shown, and that a double-click or Enter picks an
 * entity. One EntityManager serves the loader and every dialog. Each dialog is modal, so tests
 * show it through show, whose action must close it or setVisible never returns.
 */
package lookup;

import static org.junit.Assert.assertEquals;

import control.ResultSetTable;
import entity.Withdrawalsummary;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.JLabel;
import javax.swing.Timer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

// Runs the dialogs on src/main/resources/sample-data.sql; needs a display (xvfb-run).
public class LookupDialogTest {

    private static EntityManagerFactory emf;
    private static EntityManager em;

    @BeforeClass
    public static void loadSampleData() throws Exception {
        emf = Persistence.createEntityManagerFactory("erpPU");
        em = emf.createEntityManager();
        // Line comments are removed before splitting on semicolons, so a semicolon inside a
        // comment cannot cut a statement in two; the (?m) flag makes ^ and $ match at each line.
        String sql = new String(LookupDialogTest.class.getResourceAsStream("/sample-data.sql").readAllBytes(),
                StandardCharsets.UTF_8).replaceAll("(?m)^--.*$", "");
        // The connection is unwrapped inside a transaction, as LookupDialog does for its reads,
        // and the commit keeps the rows for all tests.
        em.getTransaction().begin();
        try (Statement statement = em.unwrap(Connection.class).createStatement()) {
            for (String command : sql.split(";")) {
                if (!command.isBlank()) {
                    statement.execute(command);
                }
            }
        }
        em.getTransaction().commit();
    }

    @AfterClass
    public static void close() {
        em.close();
        emf.close();
    }

    // Shows the modal dialog and runs action on the event thread once it is up; action closes it.
    private static void show(LookupDialog dialog, Runnable action) {
        // The timer fires on the event thread while the modal setVisible blocks; it waits until
        // the dialog is showing, stops itself so the action runs once, then runs it.
        Timer timer = new Timer(50, null);
        timer.addActionListener(event -> {
            if (dialog.isShowing()) {
                timer.stop();
                action.run();
            }
        });
        timer.start();
        // setVisible runs the query before the dialog appears, so the table is already filled when
        // the action fires.
        dialog.setVisible(true);
    }

    private static List<Object> column(ResultSetTable table, int column) {
        List<Object> values = new ArrayList<>();
        for (int row = 0; row < table.getRowCount(); row++) {
            values.add(table.getValueAt(row, column));
        }
        return values;
    }

    /**
     * prepareRenderer returns the component as the table would draw it, so the text checked is
     * what the installed renderer writes, not the raw value.
     */
    private static String shown(ResultSetTable table, int row, int column) {
        return ((JLabel) table.prepareRenderer(table.getCellRenderer(row, column), row, column)).getText();
    }

    @Test(timeout = 60000)
    public void stockCardListsApprovedMovesInDateOrderWithRunningBalance() {
        StockCardDialog dialog = new StockCardDialog(null, null, null, "ITEM-001", em, null);
        show(dialog, dialog::dispose);
        ResultSetTable table = dialog.getResultSetTable();
        // Column 7 holds the running balance: 100, 70, 50, 100 means moves of +100, -30, -20 and
        // +50 in the order shown.
        assertEquals(Arrays.asList("RR-0001", "TR-0001", "TR-0002", "RR-0002"), column(table, 0));
        assertEquals(Arrays.asList(100.0, 70.0, 50.0, 100.0), column(table, 7));
        assertEquals("01/05/2026", shown(table, 0, 1));
        // The raw quantity 100.0 is shown as 100, with no decimals.
        assertEquals("100", shown(table, 0, 5));
    }

    @Test(timeout = 60000)
    public void stockCardAsOfDateCutsLaterRows() throws Exception {
        // An as-of date is given, and only the first two of the four rows above are expected.
        StockCardDialog dialog = new StockCardDialog(null, null,
                new SimpleDateFormat("yyyy-MM-dd").parse("2026-01-12"), "ITEM-001", em, null);
        show(dialog, dialog::dispose);
        assertEquals(Arrays.asList("RR-0001", "TR-0001"), column(dialog.getResultSetTable(), 0));
    }

    @Test(timeout = 60000)
    public void codesWithAQuoteAreLookedUpAsGiven() {
        // The values are bound as statement parameters, so a quote in the code matches nothing
        // instead of breaking the SQL.
        StockCardDialog stockCard = new StockCardDialog(null, null, null, "O'NEIL", em, null);
        show(stockCard, stockCard::dispose);
        assertEquals(0, stockCard.getResultSetTable().getRowCount());
        WithdrawalsummaryDialog transactions = new WithdrawalsummaryDialog(null, "O'NEIL", null, em);
        show(transactions, transactions::dispose);
        assertEquals(0, transactions.table.getRowCount());
    }

    @Test(timeout = 60000)
    public void openTransactionsListApprovedBalancesAndADoubleClickPicksOne() {
        WithdrawalsummaryDialog dialog = new WithdrawalsummaryDialog(null, "CUST-001", null, em);
        ResultSetTable table = dialog.table;
        show(dialog, () -> {
            // pick returns without doing anything when no row is selected, so a row is selected
            // before the click.
            table.setRowSelectionInterval(0, 0);
            // The click count of 2 is what the table's mouse listener needs to call pick.
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
        });
        assertEquals(Arrays.asList("TR-0001"), column(table, 0));
        assertEquals("BS-0001", table.getValueAt(0, 1));
        assertEquals(1000.0, table.getValueAt(0, 3));
        // The raw value 1000.0 is shown as 1,000.00, the form the amount renderer gives.
        assertEquals("1,000.00", shown(table, 0, 3));
        assertEquals("01/11/2026", shown(table, 0, 2));
        // pick looked up the entity by the first column of the selected row, TR-0001.
        assertEquals("TR-0001", ((Withdrawalsummary) dialog.getSelectedEntity()).getWithdrawalNo());
    }

    @Test(timeout = 60000)
    public void enterPicksTheSelectedTransaction() {
        WithdrawalsummaryDialog dialog = new WithdrawalsummaryDialog(null, "CUST-001", null, em);
        ResultSetTable table = dialog.table;
        show(dialog, () -> {
            table.setRowSelectionInterval(0, 0);
            // The Enter binding on the table runs the same pick as a double-click, selecting by
            // the first column.
            table.dispatchEvent(new KeyEvent(table, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        });
        assertEquals("TR-0001", ((Withdrawalsummary) dialog.getSelectedEntity()).getWithdrawalNo());
    }
}
