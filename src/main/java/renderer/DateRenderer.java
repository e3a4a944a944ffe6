/*
 * Table cell renderer that writes Date values as month/day/year, leaving the default text for any
 * other value.
 */
package renderer;

import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class DateRenderer extends DefaultTableCellRenderer{

    /**
     * Example: 2026-01-05 shows as "01/05/2026".
     */
    SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");

    @Override
    public  Component getTableCellRendererComponent (JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
        // The super call resets text and colors for each cell, so a non-date cell never keeps the
        // text of a date drawn before it.
        super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);

        if(value instanceof Date){
            this.setText(format.format((Date)value));
        }

       return this;
    }
}
