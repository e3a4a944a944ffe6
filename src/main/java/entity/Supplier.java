/*
 * Maps a supplier row for JPA, keyed by a caller-given code of at most 20 characters, with an
 * optional name column.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "supplier")
public class Supplier implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "SupplierCode", nullable = false, length = 20)
    private String supplierCode;
    @Column(name = "SupplierName")
    private String supplierName;

    public Supplier() {
    }

    /**
     * The only way to set either field; no key is generated, so merging a supplier whose code
     * already exists updates that row.
     */
    public Supplier(String supplierCode, String supplierName) {
        this.supplierCode = supplierCode;
        this.supplierName = supplierName;
    }

    public String getSupplierCode() {
        return supplierCode;
    }
}
