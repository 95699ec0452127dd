/*
 * Pairs a saved Bank with a selection flag. bank is fixed for the row, while selected starts false
 * and can be changed from outside.
 */
package app.list.banks;

import com.norrolia.barcodescanner.domain.entity.bank.Bank;

/**
 * One row of the bank list: the saved bank and whether the row is selected.
 */
public final class BankItem {
    public final Bank bank;
    public boolean selected;

    public BankItem(Bank bank) {
        this.bank = bank;
    }
}
