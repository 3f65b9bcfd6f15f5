package co.valmera.app.data.model.cms.test;

/**
 * The test a student starts, handed to the test-taking presenter. No caller reads its fields yet.
 */
public class SingleTest {
}
