/*
 * Builds the set of table adapters that the database layer uses, one adapter per stored model.
 */
package com.velterix.common.model;

import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * Registers the adapter of every table. FlowManager.init creates the tables in this order; the
 * foreign keys are not enforced, so the order carries no meaning.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
    public GeneratedDatabaseHolder() {
        // Each adapter receives this holder. A newly stored model needs its own line here, or its
        // table has no adapter.
        putModelAdapter(new Address_Adapter(this));
        putModelAdapter(new Bank_Adapter(this));
        putModelAdapter(new BankBrand_Adapter(this));
        putModelAdapter(new Catalog_Adapter(this));
        putModelAdapter(new City_Adapter(this));
        putModelAdapter(new District_Adapter(this));
        putModelAdapter(new ShipmentInput_Adapter(this));
    }
}
