package app.adapter;

/** The screen whose confirm button follows the transnational conditions' check boxes. */
public interface TransnationalConditionListener {
}
