-- Schema for MariaDB: every table and column that the entity mappings and the lookup dialogs'
-- SQL use. Re-runnable: it drops and creates each table.
DROP TABLE IF EXISTS user, supplier, customer, item, subsidiary, landedcostsummary, landedcost,
    memo, memosummary, withdrawalsummary, withdrawal, receivingsummary, receiving;

CREATE TABLE user (
    UserCode VARCHAR(15) NOT NULL PRIMARY KEY
);

CREATE TABLE supplier (
    SupplierCode VARCHAR(20) NOT NULL PRIMARY KEY,
    SupplierName VARCHAR(100)
);

CREATE TABLE customer (
    CustomerCode VARCHAR(20) NOT NULL PRIMARY KEY,
    CustomerName VARCHAR(100)
);

CREATE TABLE item (
    ItemCode VARCHAR(20) NOT NULL PRIMARY KEY,
    ItemDesc VARCHAR(100)
);

CREATE TABLE subsidiary (
    SubsidiaryID INT NOT NULL PRIMARY KEY,
    SubsidiaryName VARCHAR(100)
);

CREATE TABLE landedcostsummary (
    LandedcostSummaryNo VARCHAR(20) NOT NULL PRIMARY KEY,
    SupplierCode VARCHAR(20) NOT NULL,
    DocumentDate DATETIME,
    CreatedDate DATETIME NOT NULL,
    UpdatedDate DATETIME,
    CreatedID VARCHAR(15) NOT NULL,
    UpdatedID VARCHAR(15),
    PreparedBy VARCHAR(15) NOT NULL,
    Remarks VARCHAR(15) NOT NULL,
    OtherCharges DOUBLE NOT NULL,
    DocStamp DOUBLE NOT NULL,
    BrokersFee DOUBLE NOT NULL,
    Insurance DOUBLE NOT NULL,
    NegoAmount DOUBLE NOT NULL,
    FinalDutiesCharges DOUBLE NOT NULL,
    NoOfDays DOUBLE NOT NULL,
    InterestRate DOUBLE NOT NULL,
    InterestCharge DOUBLE NOT NULL,
    LandedCost DOUBLE NOT NULL,
    LCNo VARCHAR(255)
);

CREATE TABLE landedcost (
    LandedcostID INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    LandedcostSummaryNo VARCHAR(20)
);

CREATE TABLE memo (
    MemoNo VARCHAR(20) NOT NULL PRIMARY KEY,
    MemoDate DATE NOT NULL,
    Remarks VARCHAR(255),
    CreatedID VARCHAR(15) NOT NULL,
    CreatedDate DATETIME NOT NULL,
    UpdatedID VARCHAR(15),
    UpdatedDate DATETIME,
    CustomerCode VARCHAR(20),
    SupplierCode VARCHAR(20),
    PreparedBy VARCHAR(15),
    CounterNo VARCHAR(255),
    WithdrawalNo VARCHAR(20),
    Type VARCHAR(15),
    Status CHAR(1),
    ApprovedDate2 DATETIME,
    ApprovedBy2 VARCHAR(15)
);

CREATE TABLE memosummary (
    MemosummaryID INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    MemoNo VARCHAR(20),
    AdjustmentAmount DOUBLE,
    Amount DOUBLE,
    WithdrawalID INT
);

CREATE TABLE withdrawalsummary (
    WithdrawalNo VARCHAR(20) NOT NULL PRIMARY KEY,
    DocumentDate DATETIME,
    DocumentNo VARCHAR(20),
    CustomerCode VARCHAR(20),
    EmployeeSubsiID INT,
    PreparedBy VARCHAR(15),
    Remarks VARCHAR(255),
    Status CHAR(1),
    SalesInvoiceDate DATE,
    DeliveryDate DATE
);

CREATE TABLE withdrawal (
    WithdrawalID INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    WithdrawalNo VARCHAR(20),
    ReceivingID INT,
    ReleasedQuantity DOUBLE,
    ReceivedQuantity DOUBLE,
    Amount DOUBLE,
    PaidAmount DOUBLE,
    MemoNo VARCHAR(20)
);

CREATE TABLE receivingsummary (
    ReceivingNo VARCHAR(20) NOT NULL PRIMARY KEY,
    DocumentDate DATETIME,
    ReceiptNo VARCHAR(20),
    SupplierCode VARCHAR(20),
    PreparedBy VARCHAR(15),
    Remarks VARCHAR(255),
    Status CHAR(1)
);

CREATE TABLE receiving (
    ReceivingID INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    ReceivingNo VARCHAR(20),
    ItemCode VARCHAR(20),
    ReceivedQuantity DOUBLE
);
