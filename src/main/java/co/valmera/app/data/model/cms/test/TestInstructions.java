package co.valmera.app.data.model.cms.test;

/**
 * The instructions of a CMS test, shown before it starts. The instructions screen reads no field
 * of it yet.
 */
public class TestInstructions {
}
