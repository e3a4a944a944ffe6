/*
 * Shows BigDecimal, Float and Double cell values as right-aligned numbers with grouping and up to
 * two decimals, and paints the cell red when the row's value column holds a Double below the
 * Double in its minimum column. Other cell values keep the default text.
 */
package renderer;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class BelowMinimumRenderer extends DefaultTableCellRenderer{

    /**
     * Up to two decimals with trailing zeros dropped, so 1234.5 shows as "1,234.5" and 3.0 as "3".
     */
    DecimalFormat format = new DecimalFormat("#,##0.##");
    /**
     * Column indexes passed to table.getValueAt for the row being painted.
     */
    int valueColumn,minColumn;

    public BelowMinimumRenderer(int valueColumn, int minColumn) {
        this.valueColumn = valueColumn;
        this.minColumn = minColumn;
    }
    
    @Override
    public  Component getTableCellRendererComponent (JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
        super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
        
        if(value instanceof BigDecimal){
            String strAmount = format.format(((BigDecimal)value).doubleValue());
            this.setHorizontalAlignment(SwingConstants.RIGHT);
            this.setText(strAmount);
        }
        
        if(value instanceof Float){
            String strAmount = format.format(((Float)value).doubleValue());
            this.setHorizontalAlignment(SwingConstants.RIGHT);
            this.setText(strAmount);
        }
        
        if(value instanceof Double){
            String strAmount = format.format(((Double)value));
            this.setHorizontalAlignment(SwingConstants.RIGHT);
            this.setText(strAmount);
        }
        
        // A small negative such as -0.001 formats as "-0", so it is shown as "0".
        if(this.getText().equals("-0")){
            this.setText("0");
        }
        
        // The same component paints every cell, so the background must be reset here or red from
        // an earlier cell would stay.
        if(isSelected){
            this.setBackground(table.getSelectionBackground());
        }else{
            this.setBackground(table.getBackground());
        }
        
        try{
            // A null or non-Double value in either column fails the cast, and the catch leaves the
            // background set above; red also overrides the selection colour.
            if((Double)table.getValueAt(row, valueColumn)<(Double)table.getValueAt(row, minColumn)){
                this.setBackground(Color.red);
            }
        }catch (Exception e){
            // rows without numeric values in both columns keep the normal background
        }
        
       
       return this;
    }
}
