-- Sample rows for the lookup dialogs and the example: item ITEM-001 with two approved receipts and
-- two approved withdrawals on different dates, and customer CUST-001 with one transaction that has
-- a balance (TR-0001), one that is paid off (TR-0002) and one that is not approved (TR-0003).
-- Re-runnable: REPLACE overwrites the rows of these keys.
REPLACE INTO supplier (SupplierCode, SupplierName) VALUES ('SUP-001', 'Northern Paper Supply');
REPLACE INTO customer (CustomerCode, CustomerName) VALUES ('CUST-001', 'Harbor Trading');
REPLACE INTO item (ItemCode, ItemDesc) VALUES ('ITEM-001', 'Bond paper, ream');
REPLACE INTO receivingsummary (ReceivingNo, DocumentDate, ReceiptNo, SupplierCode, PreparedBy, Remarks, Status) VALUES
    ('RR-0001', '2026-01-05 09:00:00', 'OR-100', 'SUP-001', 'ADMIN', 'Opening stock', 'A'),
    ('RR-0002', '2026-01-20 09:00:00', 'OR-101', 'SUP-001', 'ADMIN', 'Restock', 'A');
REPLACE INTO receiving (ReceivingID, ReceivingNo, ItemCode, ReceivedQuantity) VALUES
    (1, 'RR-0001', 'ITEM-001', 100),
    (2, 'RR-0002', 'ITEM-001', 50);
REPLACE INTO withdrawalsummary (WithdrawalNo, DocumentDate, DocumentNo, CustomerCode, PreparedBy, Remarks, Status, SalesInvoiceDate, DeliveryDate) VALUES
    ('TR-0001', '2026-01-10 10:00:00', 'DR-500', 'CUST-001', 'ADMIN', 'Order 1', 'A', '2026-01-11', '2026-01-10'),
    ('TR-0002', '2026-01-15 10:00:00', 'DR-501', 'CUST-001', 'ADMIN', 'Order 2', 'A', '2026-01-16', '2026-01-15'),
    ('TR-0003', '2026-01-18 10:00:00', 'DR-502', 'CUST-001', 'ADMIN', 'Order 3', 'N', '2026-01-19', '2026-01-18');
REPLACE INTO withdrawal (WithdrawalID, WithdrawalNo, ReceivingID, ReleasedQuantity, ReceivedQuantity, Amount, PaidAmount) VALUES
    (1, 'TR-0001', 1, 30, 30, 1500, 500),
    (2, 'TR-0002', 1, 20, 20, 1000, 1000),
    (3, 'TR-0003', 1, 5, 5, 250, 0);
