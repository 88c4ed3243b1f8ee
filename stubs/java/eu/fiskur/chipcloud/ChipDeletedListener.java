// Stand-in for ChipCloud 3 (not served here), written for this project.
package eu.fiskur.chipcloud;

/** Told when a chip's close mark removed it: its index among the chips and its label. */
public interface ChipDeletedListener {
    void chipDeleted(int index, String label);
}
