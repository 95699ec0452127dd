/*
 * Receives row taps from BankViewHolder, which calls it only with a non-null item and a valid
 * position.
 */
package app.list.banks;

/**
 * Row callbacks of the bank list, implemented by BankListActivity. position is the row's adapter
 * position when the event happened.
 */
public interface BankListener {
    void onBankClick(BankItem item, int position);

    void onBankLongClick(BankItem item, int position);
}
