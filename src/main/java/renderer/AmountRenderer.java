/*
 * Table cell renderer that shows numbers right-aligned with thousands separators and exactly two
 * decimals, while other values keep the default renderer's text.
 */
package renderer;

import java.awt.Component;
import java.text.DecimalFormat;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class AmountRenderer extends DefaultTableCellRenderer{

    /**
     * Example: 1234.5 shows as "1,234.50" and -0.001 as "0.00".
     */
    DecimalFormat format = new DecimalFormat("#,##0.00");

    @Override
    public  Component getTableCellRendererComponent (JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
        // The super call sets colors, border and a default text for this cell before the number
        // branch replaces the text.
        super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);

        if(value instanceof Number){
            String strAmount = format.format(((Number)value).doubleValue());
            this.setHorizontalAlignment(SwingConstants.RIGHT);
            this.setText(strAmount);
        }

        // DecimalFormat keeps the minus on negatives that round to zero, so without this they
        // would read -0.00.
        if(this.getText().equals("-0.00")){
            this.setText("0.00");
        }

       return this;
    }
}
