package app.BrireRix.BrireRix.api.response.templatefield;

/**
 * A tag option of a field. Only its type is used.
 */
public class Option {
}
