package app.BrireRix.BrireRix.custom.chipview.model;

/**
 * What a ChipsInput shows as a chip.
 */
public interface ChipInterface {

    String getLabel();
}
