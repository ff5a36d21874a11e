package app.BrireRix.BrireRix.api.response.myTemplates;

/**
 * A field of a listed template. Rows keep it; nothing reads it.
 */
public class Component {
}
