package app.BrireRix.BrireRix.extras;

import app.BrireRix.BrireRix.custom.chipview.model.ChipInterface;

/**
 * A chip that holds only its label.
 */
public class ContactChip implements ChipInterface {

    private final String label;

    public ContactChip(String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
