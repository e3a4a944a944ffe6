/*
 * Checks the below-minimum renderer on a three-row table: the cell turns red only when its row's
 * first column is under its second, and numbers are formatted.
 */
package renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Test;

public class BelowMinimumRendererTest {

    private final JTable table = new JTable(new Object[][]{{5.0, 10.0}, {10.0, 10.0}, {1234.5, 2.0}},
            new Object[]{"On hand", "Minimum"});
    private final BelowMinimumRenderer renderer = new BelowMinimumRenderer(0, 1);

    private JLabel render(int row) {
        // Every cell rendered is column 0, the On hand value, so the row decides which minimum
        // applies.
        return (JLabel) renderer.getTableCellRendererComponent(table, table.getValueAt(row, 0), false, false, row, 0);
    }

    @Test
    public void rowBelowItsMinimumIsRedAndOneAtOrAboveIsNot() {
        // Row 0 holds 5 against 10, row 1 holds 10 against 10 and row 2 holds 1234.5 against 2, so
        // only row 0 is below.
        assertEquals(Color.red, render(0).getBackground());
        assertNotEquals(Color.red, render(1).getBackground());
        assertNotEquals(Color.red, render(2).getBackground());
    }

    @Test
    public void numbersAreFormatted() {
        // Formatted with thousands separators and trailing zeros dropped, as QuantityRenderer
        // does.
        assertEquals("1,234.5", render(2).getText());
    }
}
