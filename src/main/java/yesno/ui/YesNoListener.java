package yesno.ui;

// Receives the answer given in a YesNoQuestionFragment

 public interface YesNoListener {
    /**
     * Called when the yes button is clicked.
     */
    void onPositiveClicked();
    /**
     * Called when the no button is clicked.
     */
    void onNegativeClicked();
}
