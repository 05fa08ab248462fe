package unnamed;

/** Settings handed to the picker; the picker uses its defaults, so it carries none yet. */
public class PickerConfig {
}
