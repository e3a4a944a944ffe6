/*
 * Persists one landed-cost summary row. Each row is keyed by a string number and links a supplier,
 * the preparing user and a cascaded list of Landedcost children, along with audit fields and the
 * charge amounts that make up the cost. Each bean setter stores its value and then fires a change
 * event with the old and new values through the inherited changeSupport. Every setter of the seven
 * amounts summed by computeLandedCost, and setInterestRate as well, then calls computeLandedCost.
 * That method rewrites landedCost only when all seven inputs are non-null. getSaveError gates
 * saving on the supplier, and getPrimarykey and toString both return the summary number.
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

/**
 * The findAll named query loads every summary row with no filter and no ordering.
 */
@Entity
@Table(name = "landedcostsummary")
@NamedQueries({
    @NamedQuery(name = "Landedcostsummary.findAll", query = "SELECT l FROM Landedcostsummary l")})
public class Landedcostsummary extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    // The key is a caller-assigned string of at most 20 characters, since no generation strategy
    // is declared for it.
    @Id
    @Basic(optional = false)
    @Column(name = "LandedcostSummaryNo", nullable = false, length = 20)
    private String landedcostSummaryNo;
    // The supplier is mandatory both in the mapping (optional = false, nullable = false) and in
    // getSaveError, which refuses to save without it.
    @JoinColumn(name = "SupplierCode", referencedColumnName = "SupplierCode", nullable = false)
    @ManyToOne(optional = false)
    private Supplier supplier;

    // The field is called date but maps to the DocumentDate column as a full timestamp. The no-arg
    // constructor fills it with the construction time.
    @Column(name = "DocumentDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date date;
    @Basic(optional = false)
    @Column(name = "CreatedDate", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date createdDate;
    @Column(name = "UpdatedDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date updatedDate;
    @Basic(optional = false)
    @Column(name = "CreatedID", nullable = false, length = 15)
    private String createdID;
    @Column(name = "UpdatedID", length = 15)
    private String updatedID;
    // With cascade ALL, persisting, merging or removing a summary carries through to its
    // Landedcost children. The link is owned by the landedcostSummaryNo field of Landedcost, so a
    // child must point back to this summary for the relation to be stored.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "landedcostSummaryNo")
    private List<Landedcost> landedcostList;
    @JoinColumn(name = "PreparedBy", referencedColumnName = "UserCode", nullable = false)
    @ManyToOne(optional = false)
    private User preparedBy;
    // Remarks is required and limited to 15 characters by the column definition.
    @Basic(optional = false)
    @Column(name = "Remarks", nullable = false, length = 15)
    private String remarks;
    @Basic(optional = false)
    @Column(name = "OtherCharges", nullable = false)
    private Double otherCharges;
    @Basic(optional = false)
    @Column(name = "DocStamp", nullable = false)
    private Double docStamp;
    @Basic(optional = false)
    @Column(name = "BrokersFee", nullable = false)
    private Double brokersFee;
    @Basic(optional = false)
    @Column(name = "Insurance", nullable = false)
    private Double insurance;
    @Basic(optional = false)
    @Column(name = "NegoAmount", nullable = false)
    private Double negoAmount;
    @Basic(optional = false)
    @Column(name = "FinalDutiesCharges", nullable = false)
    private Double finalDutiesCharges;
    // noOfDays and interestRate are stored but are not part of the computeLandedCost sum.
    // setNoOfDays does not trigger a recompute.
    @Basic(optional = false)
    @Column(name = "NoOfDays", nullable = false)
    private Double noOfDays;
    @Basic(optional = false)
    @Column(name = "InterestRate", nullable = false)
    private Double interestRate;
    @Basic(optional = false)
    @Column(name = "InterestCharge", nullable = false)
    private Double interestCharge;
    // landedCost is derived: computeLandedCost overwrites it whenever all seven summed inputs are
    // present.
    @Column(name = "LandedCost", nullable = false)
    private Double landedCost;
    @Column(name = "LCNo")
    private String lcNo;

    // For new records, create() runs first, then the document date is set to now and preparedBy to
    // whatever LoginInfo.getUser() returns at that moment.
    public Landedcostsummary() {
        create();
        date = new Date();
        preparedBy = LoginInfo.getUser();
    }

    // This key-only constructor does not call create(), and it leaves date and preparedBy null.
    public Landedcostsummary(String landedcostSummaryNo) {
        this.landedcostSummaryNo = landedcostSummaryNo;
    }

    public String getLandedcostSummaryNo() {
        return landedcostSummaryNo;
    }

    // Every setter keeps the old value before assigning, so listeners receive both the previous
    // and the new value.
    public void setLandedcostSummaryNo(String landedcostSummaryNo) {
        String oldLandedcostSummaryNo = this.landedcostSummaryNo;
        this.landedcostSummaryNo = landedcostSummaryNo;
        changeSupport.firePropertyChange("landedcostSummaryNo", oldLandedcostSummaryNo, landedcostSummaryNo);
    }

    public String getLCNo() {
        return lcNo;
    }

    public void setLCNo(String lcNo) {
        String oldLcNo = this.lcNo;
        this.lcNo = lcNo;
        changeSupport.firePropertyChange("lcNo", oldLcNo, lcNo);
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        Date oldDate = this.date;
        this.date = date;
        changeSupport.firePropertyChange("date", oldDate, date);
    }

    // Named after the column but holds the Supplier entity. The change event uses the bean
    // property name "supplierCode".
    public Supplier getSupplierCode() {
        return supplier;
    }

    public void setSupplierCode(Supplier supplier) {
        Supplier oldSupplier = this.supplier;
        this.supplier = supplier;
        changeSupport.firePropertyChange("supplierCode", oldSupplier, supplier);
    }

    // Equality rests on the key alone. Two summaries whose keys are both null compare equal. A
    // null-key summary never equals one with a key, for example "LC-1".
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Landedcostsummary)) {
            return false;
        }
        Landedcostsummary other = (Landedcostsummary) object;
        if ((this.landedcostSummaryNo == null && other.landedcostSummaryNo != null) || (this.landedcostSummaryNo != null && !this.landedcostSummaryNo.equals(other.landedcostSummaryNo))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return landedcostSummaryNo;
    }

    @Override
    public Object getPrimarykey() {
        return landedcostSummaryNo;
    }

    // Only the supplier is validated here. Every other field passes, and msgNoError() is returned.
    @Override
    public String getSaveError() {
        if (supplier == null) {
            return msgValueRequired("Supplier");
        }
        return msgNoError();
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
    public Date getUpdatedDate() {
        return updatedDate;
    }

    @Override
    public void setUpdatedDate(Date updatedDate) {
        Date oldUpdatedDate = this.updatedDate;
        this.updatedDate = updatedDate;
        changeSupport.firePropertyChange("updatedDate", oldUpdatedDate, updatedDate);
    }

    public List<Landedcost> getLandedcostList() {
        return landedcostList;
    }

    // Unlike the scalar setters, replacing the child list fires no change event.
    public void setLandedcostList(List<Landedcost> landedcostList) {
        this.landedcostList = landedcostList;
    }

    public User getPreparedBy() {
        return preparedBy;
    }

    public void setPreparedBy(User preparedBy) {
        User oldPreparedBy = this.preparedBy;
        this.preparedBy = preparedBy;
        changeSupport.firePropertyChange("preparedBy", oldPreparedBy, preparedBy);
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        String oldRemarks = this.remarks;
        this.remarks = remarks;
        changeSupport.firePropertyChange("remarks", oldRemarks, remarks);
    }

    public Double getOtherCharges() {
        return otherCharges;
    }

    public void setOtherCharges(Double otherCharges) {
        Double oldOtherCharges = this.otherCharges;
        this.otherCharges = otherCharges;
        changeSupport.firePropertyChange("otherCharges", oldOtherCharges, otherCharges);
        // The otherCharges event fires before the recompute, so listeners see the new input first
        // and then, if all inputs are set, the landedCost change.
        computeLandedCost();
    }

    public Double getDocStamp() {
        return docStamp;
    }

    public void setDocStamp(Double docStamp) {
        Double oldDocStamp = this.docStamp;
        this.docStamp = docStamp;
        changeSupport.firePropertyChange("docStamp", oldDocStamp, docStamp);
        computeLandedCost();
    }

    public Double getBrokersFee() {
        return brokersFee;
    }

    public void setBrokersFee(Double brokersFee) {
        Double oldBrokersFee = this.brokersFee;
        this.brokersFee = brokersFee;
        changeSupport.firePropertyChange("brokersFee", oldBrokersFee, brokersFee);
        computeLandedCost();
    }

    public Double getInsurance() {
        return insurance;
    }

    public void setInsurance(Double insurance) {
        Double oldInsurance = this.insurance;
        this.insurance = insurance;
        changeSupport.firePropertyChange("insurance", oldInsurance, insurance);
        computeLandedCost();
    }

    public Double getNegoAmount() {
        return negoAmount;
    }

    public void setNegoAmount(Double negoAmount) {
        Double oldNegoAmount = this.negoAmount;
        this.negoAmount = negoAmount;
        changeSupport.firePropertyChange("negoAmount", oldNegoAmount, negoAmount);
        computeLandedCost();
    }

    public Double getFinalDutiesCharges() {
        return finalDutiesCharges;
    }

    public void setFinalDutiesCharges(Double finalDutiesCharges) {
        Double oldFinalDutiesCharges = this.finalDutiesCharges;
        this.finalDutiesCharges = finalDutiesCharges;
        changeSupport.firePropertyChange("finalDutiesCharges", oldFinalDutiesCharges, finalDutiesCharges);
        computeLandedCost();
    }

    public Double getNoOfDays() {
        return noOfDays;
    }

    public void setNoOfDays(Double noOfDays) {
        Double oldNoOfDays = this.noOfDays;
        this.noOfDays = noOfDays;
        changeSupport.firePropertyChange("noOfDays", oldNoOfDays, noOfDays);
    }

    public Double getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(Double interestRate) {
        Double oldInterestRate = this.interestRate;
        this.interestRate = interestRate;
        changeSupport.firePropertyChange("interestRate", oldInterestRate, interestRate);
        // interestRate is not one of the summed values, so this call only re-sums the current
        // amounts.
        computeLandedCost();
    }

    public Double getInterestCharge() {
        return interestCharge;
    }

    public void setInterestCharge(Double interestCharge) {
        Double oldInterestCharge = this.interestCharge;
        this.interestCharge = interestCharge;
        changeSupport.firePropertyChange("interestCharge", oldInterestCharge, interestCharge);
        computeLandedCost();
    }

    public Double getLandedCost() {
        return landedCost;
    }

    public void setLandedCost(Double landedCost) {
        Double oldLandedCost = this.landedCost;
        this.landedCost = landedCost;
        changeSupport.firePropertyChange("landedCost", oldLandedCost, landedCost);
    }

    // Adds brokersFee, docStamp, insurance, negoAmount, otherCharges, finalDutiesCharges and
    // interestCharge. For example, 100 + 10 + 50 + 1000 + 20 + 200 + 15 stores 1395 through
    // setLandedCost, which also fires the landedCost change event.
    public void computeLandedCost() {
        // If any of the seven inputs is null, nothing happens and landedCost keeps its previous
        // value, which is null on a fresh instance.
        if (getBrokersFee() != null && getDocStamp() != null && getInsurance() != null && getNegoAmount() != null && getOtherCharges() != null && getFinalDutiesCharges() != null && getInterestCharge() != null) {
            setLandedCost(getBrokersFee() + getDocStamp() + getInsurance() + getNegoAmount() + getOtherCharges() + getFinalDutiesCharges() + getInterestCharge());
        }
    }

}
