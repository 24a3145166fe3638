/*
 * Empty interface; ItemImageView stores an instance of it, but it declares no methods.
 */
package ir.zallario.smsbank.shekarestan.widget;

public interface ItemChangeListener {
}
