/*
 * Table cell renderer that shows numbers right-aligned with thousands separators and up to two
 * decimals, dropping trailing zeros.
 */
package renderer;

import java.awt.Component;
import java.text.DecimalFormat;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class QuantityRenderer extends DefaultTableCellRenderer{

    /**
     * Example: 1234.5 shows as "1,234.5" and 2.0 as "2".
     */
    DecimalFormat format = new DecimalFormat("#,##0.##");

    @Override
    public  Component getTableCellRendererComponent (JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
        super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);

        if(value instanceof Number){
            // Rounding keeps at most two decimals, so 0.126 shows as 0.13; other values keep the
            // default renderer's text.
            String strQuantity = format.format(((Number)value).doubleValue());
            this.setHorizontalAlignment(SwingConstants.RIGHT);
            this.setText(strQuantity);
        }

       return this;
    }
}
