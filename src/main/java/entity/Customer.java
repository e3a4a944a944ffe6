/*
 * Maps a customer row for JPA, keyed by a code of at most 20 characters that the caller supplies,
 * with an optional name column.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "customer")
public class Customer implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "CustomerCode", nullable = false, length = 20)
    private String customerCode;
    @Column(name = "CustomerName")
    private String customerName;

    public Customer() {
    }

    /**
     * The constructor is the only way to set either field, and tests merge such objects so a row
     * with the same code is reused, not duplicated.
     */
    public Customer(String customerCode, String customerName) {
        this.customerCode = customerCode;
        this.customerName = customerName;
    }

    public String getCustomerCode() {
        return customerCode;
    }
}
