/*
 * Persists one memo row, keyed by a caller-assigned number. A memo can point to a customer, a
 * supplier, a withdrawal summary and two users, and it owns cascaded lists of Withdrawal and
 * Memosummary rows that reference it through their memoNo field. Scalar setters store the value
 * and fire a change event with the old and new values through the inherited changeSupport, while
 * the two list setters fire none. The three total methods walk memosummaryList, sum one amount per
 * entry while skipping nulls, and return the absolute value of the net total, so the list must be
 * loaded before they are called.
 */
package entity;

import common.LoginInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "memo")
@NamedQueries({
    // The findAll named query returns every memo with no filter and no ordering.
    @NamedQuery(name = "Memo.findAll", query = "SELECT m FROM Memo m")})
public class Memo extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "MemoNo", nullable = false, length = 20)
    private String memoNo;
    // memoDate defaults to the construction time, but the DATE mapping keeps only the calendar day
    // when the memo is stored.
    @Basic(optional = false)
    @Column(name = "MemoDate", nullable = false)
    @Temporal(TemporalType.DATE)
    private Date memoDate = new Date();
    @Column(name = "Remarks")
    private String remarks;
    @Basic(optional = false)
    @Column(name = "CreatedID", nullable = false, length = 15)
    private String createdID;
    @Basic(optional = false)
    @Column(name = "CreatedDate", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date createdDate;
    @Column(name = "UpdatedID", length = 15)
    private String updatedID;
    @Column(name = "UpdatedDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date updatedDate;
    // The customer, supplier, preparer, withdrawal summary and second approver links are all
    // optional and may stay null.
    @JoinColumn(name = "CustomerCode", referencedColumnName = "CustomerCode")
    @ManyToOne
    private Customer customerCode;
    @JoinColumn(name = "SupplierCode", referencedColumnName = "SupplierCode")
    @ManyToOne
    private Supplier supplierCode;
    @JoinColumn(name = "PreparedBy", referencedColumnName = "UserCode")
    @ManyToOne
    private User preparedBy;
    @Column(name = "CounterNo")
    private String counterNo;
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "memoNo")
    private List<Withdrawal> withdrawalList;
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "memoNo")
    private List<Memosummary> memosummaryList;
    @JoinColumn(name = "WithdrawalNo", referencedColumnName = "WithdrawalNo")
    @ManyToOne
    private Withdrawalsummary withdrawalNo;
    // type is a single char despite the column length of 15. It holds the char zero value until
    // setType is called.
    @Column(name = "Type", length = 15)
    private char type;
    // New memos start with status 'N'. setStatus accepts any character.
    @Column(name = "Status")
    private char status = 'N';
    @Column(name = "ApprovedDate2")
    @Temporal(TemporalType.TIMESTAMP)
    private Date approvedDate2;
    @JoinColumn(name = "ApprovedBy2", referencedColumnName = "UserCode")
    @ManyToOne
    private User approvedBy2;

    // create() runs first. preparedBy is taken from LoginInfo only when a user is logged in,
    // otherwise it stays null.
    public Memo() {
        create();
        if (LoginInfo.getUser() != null) {
            preparedBy = LoginInfo.getUser();
        }
    }

    public String getMemoNo() {
        return memoNo;
    }

    public void setMemoNo(String memoNo) {
        String oldMemoNo = this.memoNo;
        this.memoNo = memoNo;
        changeSupport.firePropertyChange("memoNo", oldMemoNo, memoNo);
    }

    public Date getMemoDate() {
        return memoDate;
    }

    public void setMemoDate(Date memoDate) {
        Date oldMemoDate = this.memoDate;
        this.memoDate = memoDate;
        changeSupport.firePropertyChange("memoDate", oldMemoDate, memoDate);
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        String oldRemarks = this.remarks;
        this.remarks = remarks;
        changeSupport.firePropertyChange("remarks", oldRemarks, remarks);
    }

    public char getStatus() {
        return status;
    }

    public void setStatus(char status) {
        char oldStatus = this.status;
        this.status = status;
        changeSupport.firePropertyChange("status", oldStatus, status);
    }

    public Customer getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(Customer customerCode) {
        Customer oldCustomerCode = this.customerCode;
        this.customerCode = customerCode;
        changeSupport.firePropertyChange("customerCode", oldCustomerCode, customerCode);
    }

    public Supplier getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(Supplier supplierCode) {
        Supplier oldSupplierCode = this.supplierCode;
        this.supplierCode = supplierCode;
        changeSupport.firePropertyChange("supplierCode", oldSupplierCode, supplierCode);
    }

    public User getPreparedBy() {
        return preparedBy;
    }

    public void setPreparedBy(User preparedBy) {
        User oldPreparedBy = this.preparedBy;
        this.preparedBy = preparedBy;
        changeSupport.firePropertyChange("preparedBy", oldPreparedBy, preparedBy);
    }

    public String getCounterNo() {
        return counterNo;
    }

    public void setCounterNo(String counterNo) {
        String oldCounterNo = this.counterNo;
        this.counterNo = counterNo;
        changeSupport.firePropertyChange("counterNo", oldCounterNo, counterNo);
    }

    @Override
    public String getCreatedID() {
        return createdID;
    }

    @Override
    public void setCreatedID(String createdID) {
        String oldCreatedID = this.createdID;
        this.createdID = createdID;
        changeSupport.firePropertyChange("createdID", oldCreatedID, createdID);
    }

    @Override
    public Date getCreatedDate() {
        return createdDate;
    }

    @Override
    public void setCreatedDate(Date createdDate) {
        Date oldCreatedDate = this.createdDate;
        this.createdDate = createdDate;
        changeSupport.firePropertyChange("createdDate", oldCreatedDate, createdDate);
    }

    @Override
    public String getUpdatedID() {
        return updatedID;
    }

    @Override
    public void setUpdatedID(String updatedID) {
        String oldUpdatedID = this.updatedID;
        this.updatedID = updatedID;
        changeSupport.firePropertyChange("updatedID", oldUpdatedID, updatedID);
    }

    @Override
    public Date getUpdatedDate() {
        return updatedDate;
    }

    @Override
    public void setUpdatedDate(Date updatedDate) {
        Date oldUpdatedDate = this.updatedDate;
        this.updatedDate = updatedDate;
        changeSupport.firePropertyChange("updatedDate", oldUpdatedDate, updatedDate);
    }

    // approvedBy2 and approvedDate2 have independent setters, so nothing here keeps the approver
    // and the approval time in step.
    public User getApprovedBy2() {
        return approvedBy2;
    }

    public void setApprovedBy2(User approvedBy2) {
        User oldApprovedBy2 = this.approvedBy2;
        this.approvedBy2 = approvedBy2;
        changeSupport.firePropertyChange("approvedBy2", oldApprovedBy2, approvedBy2);
    }

    public Date getApprovedDate2() {
        return approvedDate2;
    }

    public void setApprovedDate2(Date approvedDate2) {
        Date oldApprovedDate2 = this.approvedDate2;
        this.approvedDate2 = approvedDate2;
        changeSupport.firePropertyChange("approvedDate2", oldApprovedDate2, approvedDate2);
    }

    public List<Withdrawal> getWithdrawalList() {
        return withdrawalList;
    }

    // Replacing either child list fires no change event.
    public void setWithdrawalList(List<Withdrawal> withdrawalList) {
        this.withdrawalList = withdrawalList;
    }

    public List<Memosummary> getMemosummaryList() {
        return memosummaryList;
    }

    public void setMemosummaryList(List<Memosummary> memosummaryList) {
        this.memosummaryList = memosummaryList;
    }

    // The hash is the key's hash, or 0 for a null key, which matches equals because both use only
    // memoNo.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (memoNo != null ? memoNo.hashCode() : 0);
        return hash;
    }

    // Two memos with null keys compare equal, and a null-key memo never equals one with a key.
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Memo)) {
            return false;
        }
        Memo other = (Memo) object;
        if ((this.memoNo == null && other.memoNo != null) || (this.memoNo != null && !this.memoNo.equals(other.memoNo))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return memoNo;
    }

    @Override
    public Object getPrimarykey() {
        return memoNo;
    }

    // No field is validated, so every memo passes with msgNoError().
    @Override
    public String getSaveError() {
        return msgNoError();
    }

    // Sums the adjustmentAmount of each summary entry. For example, entries of -30, 10 and null
    // give a net of -20, which is returned as 20.
    public double getTotalAmount() {
        double amount = 0;
        // memosummaryList and each of its entries must be non-null, or the loop fails.
        for (int i = 0; i < memosummaryList.size(); i++) {
            if (memosummaryList.get(i).getAdjustmentAmount() != null) {
                amount += memosummaryList.get(i).getAdjustmentAmount();
            }
        }
        // Only the net total is made positive, so -30 and 10 yield 20, not 40.
        if (amount < 0) {
            return (amount *= -1);
        } else {
            return amount;
        }
    }

    // Same walk as getTotalAmount, but it adds each entry's amount instead of its
    // adjustmentAmount.
    public double getTotalAmount2() {
        double amount = 0;
        for (int i = 0; i < memosummaryList.size(); i++) {
            if (memosummaryList.get(i).getAmount() != null) {
                amount += memosummaryList.get(i).getAmount();
            }
        }
        if (amount < 0) {
            return (amount *= -1);
        } else {
            return amount;
        }
    }

    // Adds the amount of the Withdrawal reached through each summary entry. Every entry must have
    // a non-null withdrawal, and only a null amount is skipped.
    public double getTotalAmount3() {
        double amount = 0;
        for (int i = 0; i < memosummaryList.size(); i++) {
            if (memosummaryList.get(i).getWithdrawal().getAmount() != null) {
                amount += memosummaryList.get(i).getWithdrawal().getAmount();
            }
        }
        if (amount < 0) {
            return (amount *= -1);
        } else {
            return amount;
        }
    }

    public Withdrawalsummary getWithdrawalNo() {
        return withdrawalNo;
    }

    public void setWithdrawalNo(Withdrawalsummary withdrawalNo) {
        Withdrawalsummary oldWithdrawalNo = this.withdrawalNo;
        this.withdrawalNo = withdrawalNo;
        changeSupport.firePropertyChange("withdrawalNo", oldWithdrawalNo, withdrawalNo);
    }

    public char getType() {
        return type;
    }

    public void setType(char type) {
        char oldType = this.type;
        this.type = type;
        changeSupport.firePropertyChange("type", oldType, type);
    }

}
