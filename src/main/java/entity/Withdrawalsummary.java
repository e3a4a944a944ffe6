/*
 * Maps a transaction row for JPA whose only field is its caller-given key of at most 20
 * characters.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A transaction (withdrawal document), keyed by WithdrawalNo.
 */
@Entity
@Table(name = "withdrawalsummary")
public class Withdrawalsummary implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "WithdrawalNo", nullable = false, length = 20)
    private String withdrawalNo;

    public Withdrawalsummary() {
    }

    public Withdrawalsummary(String withdrawalNo) {
        this.withdrawalNo = withdrawalNo;
    }

    public String getWithdrawalNo() {
        return withdrawalNo;
    }

    /**
     * Printing or listing the entity shows just its key, as LookupExample does for the picked
     * transaction; a key that was never set prints as null.
     */
    @Override
    public String toString() {
        return withdrawalNo;
    }
}
