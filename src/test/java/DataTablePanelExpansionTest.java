/*
 * Loads a page served on localhost:8080 with HtmlUnit and checks a data table. The table's eight
 * rows alternate two names split across cells 1 and 2. Clicking a row's toggler opens that row's
 * expansion panel.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlTableRow;
import org.junit.Test;

public class DataTablePanelExpansionTest {
    private static final String URL = "http://localhost:8080/dataTablePanelExpansion.jsf";

    @Test
    public void listsTheEightRows() throws Exception {
        try (WebClient client = new WebClient()) {
            HtmlPage page = client.getPage(URL);
            for (int i = 0; i < 8; i++) {
                HtmlTableRow row = page.getHtmlElementById("form:table_row_" + i);
                // Even indexes expect Bruce Wayne and odd ones Peter Parker, so row 3 must read
                // Peter Parker.
                String name = i % 2 == 0 ? "Bruce Wayne" : "Peter Parker";
                assertEquals(name, row.getCell(1).asNormalizedText() + " " + row.getCell(2).asNormalizedText());
            }
        }
    }

    @Test
    public void togglerOpensThePanelOfItsRow() throws Exception {
        try (WebClient client = new WebClient()) {
            HtmlPage page = client.getPage(URL);
            // The first anchor inside row 1 is taken as its toggler, so the panel checked below is
            // table_exp_1.
            HtmlAnchor toggler = page.getFirstByXPath("//tr[@id='form:table_row_1']//a");
            long start = System.currentTimeMillis();
            toggler.click();
            client.waitForBackgroundJavaScript(5000);
            // At least 500 ms must pass between the click and the end of the wait for background
            // scripts.
            assertTrue(System.currentTimeMillis() - start >= 500);
            HtmlTableRow panel = page.getHtmlElementById("form:table_exp_1");
            assertTrue(panel.isDisplayed());
            assertEquals("Peter Parker", panel.asNormalizedText());
        }
    }
}
