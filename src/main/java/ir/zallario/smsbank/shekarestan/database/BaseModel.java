/*
 * Common parent for this package's entities, adding nothing to BaseEntity.
 */
package ir.zallario.smsbank.shekarestan.database;

import ir.zallario.database.BaseEntity;

public abstract class BaseModel<MODEL, ID> extends BaseEntity<MODEL, ID> {}
