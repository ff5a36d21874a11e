package app.BrireRix.BrireRix.api.response.createtemplate;

/**
 * Answer to CreateCustomTemplate and UpdateCustomTemplate. Callers only check the status code.
 */
public class CreateTemplateResponse {
}
