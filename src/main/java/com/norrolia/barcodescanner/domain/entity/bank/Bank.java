/*
 * Room stores each bank as one row of the Bank table, and the same object travels as a
 * Serializable extra when the bank list returns a pick. All three fields are final and non-null,
 * so changing a bank means building a new object.
 */
package com.norrolia.barcodescanner.domain.entity.bank;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A saved bank account for the bank-transfer form: the IBAN is the key, so saving the same IBAN
 * again does not add a second row.
 */
@Entity(tableName = "Bank")
public final class Bank implements Serializable {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "iban")
    private final String iban;

    @NonNull
    @ColumnInfo(name = "name")
    private final String name;

    @NonNull
    @ColumnInfo(name = "bic")
    private final String bic;

    public Bank(@NonNull String iban, @NonNull String name, @NonNull String bic) {
        this.iban = iban;
        this.name = name;
        this.bic = bic;
    }

    @NonNull
    public String getIban() {
        return iban;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getBic() {
        return bic;
    }

    /**
     * Compares all three fields, not just the IBAN key: two objects with one IBAN but different
     * names are unequal, though they share a primary key.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Bank)) {
            return false;
        }
        Bank bank = (Bank) other;
        return iban.equals(bank.iban) && name.equals(bank.name) && bic.equals(bank.bic);
    }

    /**
     * Combines the same three fields as equals with the factor 31, so equal banks hash alike.
     */
    @Override
    public int hashCode() {
        return (iban.hashCode() * 31 + name.hashCode()) * 31 + bic.hashCode();
    }

    @Override
    public String toString() {
        return "Bank(iban=" + iban + ", name=" + name + ", bic=" + bic + ")";
    }
}
