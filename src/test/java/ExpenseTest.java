/*
 * Drives the kExpense MIDlet in a headless MicroEmulator the way the device host would, with every
 * screen action run on the display's event thread. Each action is posted with callSerially and
 * waited for, and then a few empty serial calls let any screen changes it queued settle. Helpers
 * use reflection to reach private members: command fields by name, a DateField's date screen,
 * listener and save command, and a ViewCard's record key. A fresh emulator starts before each
 * test, which then adds, edits and filters expenses through the forms and checks the list rows,
 * the USD totals and what expenserms stores.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;

/** Starts kExpense in MicroEmulator without a window and works it as the host does. */
public class ExpenseTest {

    /**
     * The running MIDlet, taken from MIDletBridge; act(String) reads its Command fields by name.
     */
    expense m;
    /**
     * Display of m; run and flush queue all their work on its serial queue.
     */
    Display display;
    /**
     * Holds a Throwable thrown by an action on the event thread so run can rethrow it on the test
     * thread once the latch opens.
     */
    Throwable failure;

    /**
     * JUnit runs this before every test, so each test meets a newly launched MIDlet; flush waits
     * until its start-up screen is current.
     */
    @Before
    public void launch() throws Exception {
        // The cast on the next line needs the expense class from the same class loader as this
        // test, which the system class loader option gives.
        Headless.main(new String[] {"--usesystemclassloader", "expense"});
        m = (expense) MIDletBridge.getCurrentMIDlet();
        display = Display.getDisplay(m);
        flush();
    }

    // --- the host: its event thread, commands, keys and date screen

    void run(final Runnable r) throws Exception {
        // The test thread blocks on this latch until the posted action has finished on the event
        // thread.
        final CountDownLatch done = new CountDownLatch(1);
        display.callSerially(new Runnable() {
            public void run() {
                // The catch lets countDown run even when the action throws; otherwise the wait
                // below would only end by timing out.
                try { r.run(); } catch (Throwable t) { failure = t; }
                done.countDown();
            }
        });
        // A false result means the runnable did not finish within five seconds.
        assertTrue("event thread stopped", done.await(5, TimeUnit.SECONDS));
        if (failure != null) throw new AssertionError(failure);
        // After the exit command the current MIDlet is no longer m, as the exit test shows with
        // the launcher, so flushing is skipped then.
        if (MIDletBridge.getCurrentMIDlet() == m) flush();
    }

    /**
     * Serial calls run in the order they were posted, so waiting on an empty one means all earlier
     * ones have run; three rounds also give calls queued by those calls time to run.
     */
    void flush() throws Exception {
        for (int i = 0; i < 3; i++) {
            final CountDownLatch done = new CountDownLatch(1);
            display.callSerially(new Runnable() { public void run() { done.countDown(); } });
            assertTrue("event thread stopped", done.await(5, TimeUnit.SECONDS));
        }
    }

    /**
     * getDeclaredField only finds fields declared on type itself, not on its superclasses; owner
     * is null for static fields such as DateField.saveCommand.
     */
    static Object get(Object owner, Class type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * The current screen is read before posting so the listener gets the screen that was showing
     * when the command was issued.
     */
    void act(final CommandListener target, final Command c) throws Exception {
        final Displayable d = display.getCurrent();
        run(new Runnable() { public void run() { target.commandAction(c, d); } });
    }

    /**
     * command is the name of a Command field on expense, such as "add" or "save".
     */
    void act(String command) throws Exception {
        act(m, (Command) get(m, expense.class, command));
    }

    /**
     * A device fires List.SELECT_COMMAND when a row is chosen, so the row is selected first and
     * then that command goes to the MIDlet.
     */
    void select(int row) throws Exception {
        list().setSelectedIndex(row, true);
        act(m, List.SELECT_COMMAND);
    }

    /** Picks a day on the field's own date screen and saves it there. */
    void pick(DateField field, Date day) throws Exception {
        // dateCanvas is the emulator's own date-picking screen that belongs to this field.
        Displayable screen = (Displayable) get(field, DateField.class, "dateCanvas");
        // The date screen is made current and flushed first, so it is the source screen that act
        // passes to the listener below.
        display.setCurrent(screen);
        flush();
        // setTime is private on the screen's runtime class, so it is looked up there rather than
        // on Displayable.
        Method setTime = screen.getClass().getDeclaredMethod("setTime", Date.class);
        setTime.setAccessible(true);
        setTime.invoke(screen, day);
        // Sending the static saveCommand to the field's dateTimeListener does what pressing Save
        // on the date screen does.
        act((CommandListener) get(field, DateField.class, "dateTimeListener"),
                (Command) get(null, DateField.class, "saveCommand"));
    }

    Displayable current() { return display.getCurrent(); }

    List list() { return (List) current(); }

    /**
     * indexOf gives -1 when no row has that text; MIDP setSelectedIndex then throws
     * IndexOutOfBoundsException, so a missing row fails the test.
     */
    void highlight(String row) { list().setSelectedIndex(rows().indexOf(row), true); }

    Form form() { return (Form) current(); }

    /**
     * val is the card's record key; read1 returns that record's fields, and index 1 holds the
     * name, as the arrays passed to store show.
     */
    String shownName() throws Exception { return new expenserms().read1((String) get(current(), ViewCard.class, "val"))[1]; }

    /**
     * The card is its own listener for its private cancel command.
     */
    void cancelCard() throws Exception { act((ViewCard) current(), (Command) get(current(), ViewCard.class, "cancel")); }

    /**
     * Fully qualified because the lcdui List is imported; the labels are copied in display order.
     */
    java.util.List rows() {
        java.util.List rows = new ArrayList();
        for (int i = 0; i < list().size(); i++) rows.add(list().getString(i));
        return rows;
    }

    /**
     * The first label that matches exactly is selected; a name that is not offered raises
     * AssertionError instead of keeping the old choice.
     */
    static void choose(ChoiceGroup group, String name) {
        for (int i = 0; i < group.size(); i++) {
            if (group.getString(i).equals(name)) { group.setSelectedIndex(i, true); return; }
        }
        throw new AssertionError("no choice " + name);
    }

    /**
     * The year and time of day stay those of now, so dates made in one test share the current
     * year.
     */
    static Date day(int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return c.getTime();
    }

    /** Fills the Add Expense form; a null date keeps the one it offers. */
    void fill(Date date, String name, String amount, String category, String currency, String details) throws Exception {
        Form f = form();
        if (date != null) pick((DateField) f.get(0), date);
        ((TextField) f.get(1)).setString(name);
        choose((ChoiceGroup) f.get(2), category);
        ((TextField) f.get(3)).setString(amount);
        choose((ChoiceGroup) f.get(4), currency);
        ((TextField) f.get(6)).setString(details);
    }

    /**
     * Each call goes through the add command and the save command, with empty details.
     */
    void add(Date date, String name, String amount, String category, String currency) throws Exception {
        act("add");
        fill(date, name, amount, category, currency, "");
        act("save");
    }

    /**
     * Calendar.add carries over into month and year, so -1 on the first of a month gives the last
     * day of the month before.
     */
    static Date daysFromToday(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    /**
     * Zero-pads both parts, so March 4 gives "03/04", the prefix each expense row carries.
     */
    static String md(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        int mon = c.get(Calendar.MONTH) + 1, day = c.get(Calendar.DAY_OF_MONTH);
        return (mon < 10 ? "0" : "") + mon + "/" + (day < 10 ? "0" : "") + day;
    }

    // --- one test a job

    @Test
    public void startListsStoredExpensesWithTheirTotalInUsd() throws Exception {
        assertEquals("kExpense", list().getTitle());
        // With an empty store the list holds only the total row.
        assertEquals("[Total  USD  0]", rows().toString());
        Date d = day(Calendar.MARCH, 4);
        // Records are written straight to the store, skipping the forms; the fields are time in
        // milliseconds, name, amount, category, currency, a payment word and details.
        new expenserms().store(new String[] {"" + d.getTime(), "Hotel", "100", "Travel", "CAD", "CASH", ""});
        new expenserms().store(new String[] {"" + d.getTime(), "Tea", "3.333", "Food", "USD", "CASH", ""});
        // startApp rebuilds the list from the store, so both stored records appear.
        run(new Runnable() { public void run() { m.startApp(); } });
        // The record stored last is listed first; amounts are padded right to one width, and the
        // CAD amount is converted before it joins the USD total.
        assertEquals("[" + md(d) + "-USD  3.333 Tea, " + md(d) + "-CAD    100 Hotel, Total  USD  89.54]",
                rows().toString());
    }

    @Test
    public void addStoresTheExpenseAndRebuildsListAndTotal() throws Exception {
        Date d = day(Calendar.JUNE, 12);
        add(d, "Lunch", "12.50", "Food", "EUR");
        add(d, "Taxi", "7.25", "Travel", "GDP");
        // At the EUR value of 1.2139 that a later test reads back, 12.50 EUR counts as about 15.17
        // USD; the GDP amount makes up the rest of 28.03.
        assertEquals("[" + md(d) + "-GDP   7.25 Taxi, " + md(d) + "-EUR  12.50 Lunch, Total  USD  28.03]",
                rows().toString());
        String[][] stored = new expenserms().read();
        assertEquals(2, stored.length);
        // Rows from read() carry one more leading column than read1's arrays, so category sits at
        // index 4 here and at index 3 in read1.
        assertEquals("Travel", stored[0][4]);
    }

    @Test
    public void addFormOffersAllCategoriesAndCurrenciesAndTakesKeys() throws Exception {
        act("add");
        assertEquals("Add Expense", form().getTitle());
        // The form offers 27 categories and 6 currencies at start.
        assertEquals(27, ((ChoiceGroup) form().get(2)).size());
        assertEquals(6, ((ChoiceGroup) form().get(4)).size());
        // The key code for DOWN comes from the emulated device, and the key goes through the
        // display access as a real key press would.
        int down = DeviceFactory.getDevice().getInputMethod().getKeyCode(Canvas.DOWN);
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(down);
        flush();
        // One DOWN press moves focus from the date item at index 0 to the name field at index 1.
        assertEquals(1, get(form(), Form.class, "focusItemIndex"));
    }

    @Test
    public void decimalAppendsPointOrStartsAtZero() throws Exception {
        act("add");
        // On an empty amount the decimal command writes "0.0"; on "12" it appends a point once,
        // and a second press changes nothing.
        act("decimal");
        assertEquals("0.0", ((TextField) form().get(3)).getString());
        ((TextField) form().get(3)).setString("12");
        act("decimal");
        assertEquals("12.", ((TextField) form().get(3)).getString());
        act("decimal");
        assertEquals("12.", ((TextField) form().get(3)).getString());
        ((TextField) form().get(3)).setString("1234567890");
        act("decimal");
        // A ten-digit amount is left as it is.
        assertEquals("1234567890", ((TextField) form().get(3)).getString());
        ((TextField) form().get(3)).setString("12");
        act("decimal");
        choose((ChoiceGroup) form().get(4), "USD");
        act("save");
        add(null, "half", ".5", "Food", "USD");
        add(null, "none", "", "Food", "USD");
        // The three rows are "12." as 12, ".5" as 0.5 and an empty amount that adds nothing, so
        // the total is 12.5 and it sits at row 3.
        assertEquals("Total  USD  12.5", list().getString(3));
    }

    @Test
    public void sixthExpenseMeetsTheTrialScreen() throws Exception {
        for (int i = 1; i <= 5; i++) add(null, "e" + i, "1", "Food", "USD");
        assertEquals("Total  USD  5", list().getString(5));
        act("add");
        fill(null, "sixth", "1", "Food", "USD", "");
        act("save");
        // Saving a sixth expense shows the Trial form instead of storing it, so the store still
        // holds five records.
        assertEquals("Trial", form().getTitle());
        assertTrue(form().get(0) instanceof ImageItem);
        assertEquals(5, new expenserms().numRec());
        act("yes1");
        // After yes1 the main list returns with five expenses and the total, six rows in all.
        assertEquals(6, list().size());
    }

    @Test
    public void editRewritesTheSameRecord() throws Exception {
        add(day(Calendar.MAY, 2), "Book", "9", "Library", "EUR");
        add(day(Calendar.MAY, 3), "Pen", "2", "Library", "USD");
        // Row 2 is the total row; edit on it leaves the main list showing.
        list().setSelectedIndex(2, true);
        act("edit");
        assertEquals("kExpense", list().getTitle());
        list().setSelectedIndex(0, true);
        act("edit");
        Form f = form();
        assertEquals("Pen", ((TextField) f.get(1)).getString());
        assertEquals("2", ((TextField) f.get(3)).getString());
        assertEquals("Library", ((ChoiceGroup) f.get(2)).getString(((ChoiceGroup) f.get(2)).getSelectedIndex()));
        // Record "2" is the second expense added, and its stored time equals the date the edit
        // form loads.
        assertEquals(new expenserms().read1("2")[0], "" + ((DateField) f.get(0)).getDate().getTime());
        ((TextField) f.get(3)).setString("4");
        act("save");
        assertEquals(3, list().size());
        assertTrue(list().getString(0).endsWith("USD      4 Pen"));
        // 4 USD plus 9 EUR at 1.2139, which is 10.9251, makes 14.9251, shown as 14.92.
        assertEquals("Total  USD  14.92", list().getString(2));
        assertEquals("Pen", new expenserms().read1("2")[1]);
        act("viewcategory");
        highlight("Library");
        act("deletec");
        // Saving the edit after Library was removed from the category list still keeps Library in
        // the record.
        act("exit1");
        act("edit");
        act("save");
        assertEquals("Library", new expenserms().read1("2")[3]);
    }

    @Test
    public void abandonedEditLeavesAddAndNewCategoryAdding() throws Exception {
        add(null, "picked", "1", "Food", "USD");
        act("edit");
        // After back from an abandoned edit, add makes a new record, so picked stays as row 1 and
        // three rows show.
        act("back");
        add(null, "snack", "5", "Food", "USD");
        assertEquals(3, list().size());
        assertTrue(list().getString(1).endsWith("picked"));

        act("viewcategory");
        list().setSelectedIndex(0, true);
        act("editc");
        act("back1");
        act("viewcategory");
        act("addc");
        ((TextField) form().get(0)).setString("Gifts");
        act("save1");
        assertEquals(28, list().size());
        // A new category goes to the top of the category list, which grows from 27 to 28.
        assertEquals("[Gifts, Ticket]", rows().subList(0, 2).toString());

        act("addcurrency");
        list().setSelectedIndex(1, true);
        act("editcurrency");
        act("back4");
        act("addcurrency");
        act("add1");
        ((TextField) form().get(0)).setString("SEK");
        ((TextField) form().get(1)).setString("0.1");
        act("save2");
        // After an abandoned currency edit, add1 makes a new currency, which is listed first.
        assertEquals("[SEK, GDP, CHF, JPY, CAD, EUR, USD]", rows().toString());
    }

    @Test
    public void deleteAsksThenRemovesOnlyOnYes() throws Exception {
        add(null, "Coffee", "3", "Food", "USD");
        add(null, "Cake", "4", "Food", "USD");
        list().setSelectedIndex(0, true);
        act("delete");
        // Delete first asks on a form with an image; no keeps the row and yes removes it.
        assertEquals("Delete Todo", form().getTitle());
        assertNotNull(((ImageItem) form().get(0)).getImage());
        act("no");
        assertEquals(3, list().size());
        list().setSelectedIndex(0, true);
        act("delete");
        act("yes");
        assertEquals(2, list().size());
        // The row removed was Cake, the newest, so Coffee is now row 0.
        assertTrue(list().getString(0).endsWith("Coffee"));
        list().setSelectedIndex(1, true);
        act("delete");
        // Delete on the total row, now at index 1, brings no question and leaves one record
        // stored.
        assertEquals("kExpense", list().getTitle());
        assertEquals(1, new expenserms().numRec());
    }

    @Test
    public void selectingARowShowsItsCardAndCancelReturns() throws Exception {
        StringBuffer details = new StringBuffer();
        // 200 characters of details, used to see how the card splits long text.
        for (int i = 0; i < 20; i++) details.append("0123456789");
        Date d = day(Calendar.JULY, 9);
        act("add");
        fill(d, "Hotel", "90", "Travel", "EUR", details.toString());
        act("save");
        Displayable main = current();
        select(1);
        // Selecting the total row opens no card.
        assertSame(main, current());
        select(0);
        ViewCard card = (ViewCard) current();
        final java.util.List drawn = new ArrayList();
        // The Graphics stub records each string the card draws and ignores all other drawing.
        card.paint(new Graphics() {
            public void setColor(int rgb) {}
            public void drawRect(int x, int y, int w, int h) {}
            public void fillRect(int x, int y, int w, int h) {}
            public void setFont(Font f) {}
            public void drawString(String s, int x, int y, int a) { drawn.add(s); }
        });
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // The card draws the date first as MM/DD/YYYY.
        assertEquals(md(d) + "/" + c.get(Calendar.YEAR), drawn.get(0));
        assertEquals("[Hotel, Spend, EUR, 90, Paid by:, CHECK, Category:, Travel, 01234567890123456789]",
                drawn.subList(1, 10).toString());
        assertEquals(details.substring(20), drawn.get(10));
        act(card, (Command) get(card, ViewCard.class, "cancel"));
        assertEquals("kExpense", list().getTitle());
        act("edit");
        // The edit form still holds all 200 characters of details after the card is cancelled.
        assertEquals(details.toString(), ((TextField) form().get(6)).getString());
    }

    @Test
    public void categoriesAreAddedRenamedDeletedAndListed() throws Exception {
        act("viewcategory");
        assertEquals("Category List", list().getTitle());
        assertEquals(27, list().size());
        // The default categories number 27, with Ticket first.
        assertEquals("Ticket", list().getString(0));
        act("addc");
        ((TextField) form().get(0)).setString("Gym");
        act("save1");
        assertEquals("Gym", list().getString(0));
        highlight("Gym");
        act("editc");
        assertEquals("Gym", ((TextField) form().get(0)).getString());
        ((TextField) form().get(0)).setString("Sport");
        act("save1");
        assertEquals(28, list().size());
        // Renaming Gym to Sport keeps the count at 28 and the row at the top.
        assertEquals("Sport", list().getString(0));
        highlight("Flim");
        act("deletec");
        assertEquals(27, list().size());
        assertTrue(!rows().contains("Flim") && rows().contains("Food"));
        act("viewc");
        // viewc lists the categories again, 27 after Flim was deleted.
        assertEquals(27, list().size());
        act("exit1");
        assertEquals("kExpense", list().getTitle());
    }

    @Test
    public void categoryListsItsExpensesAndTheirCards() throws Exception {
        add(null, "picked", "2", "Ticket", "USD");
        add(null, "Lunch", "8", "Food", "USD");
        add(null, "Coffee", "3", "Ticket", "EUR");
        act("viewcategory");
        highlight("Ticket");
        act("select1");
        assertEquals(3, list().size());
        assertTrue(list().getString(0).endsWith("EUR      3 Coffee"));
        // 2 USD plus 3 EUR at 1.2139, which is 3.6417, makes 5.6417, shown as 5.64.
        assertEquals("Total  USD  5.64", list().getString(2));
        select(1);
        assertEquals("picked", shownName());
        cancelCard();
        // Cancelling a card opened from a category's expenses returns to that list, whose title
        // stays Category List.
        assertEquals("Category List", list().getTitle());
        assertEquals(3, list().size());

        act("exit1");
        // With viewcategory1, selecting a category row lists its expenses at once.
        act("viewcategory1");
        select(rows().indexOf("Food"));
        assertEquals(2, list().size());
        select(0);
        assertEquals("Lunch", shownName());

        cancelCard();
        act("viewc");
        select(rows().indexOf("Ticket"));
        assertEquals(3, list().size());
        act("addc");
        ((TextField) form().get(0)).setString("Gym");
        act("save1");
        select(rows().indexOf("Food"));
        assertEquals(2, list().size());
        // addc then back1 returns to the category list without adding a category.
        act("addc");
        act("back1");
        select(1);
        assertEquals("Lunch", shownName());
        cancelCard();
        act("viewcategory");
        select(rows().indexOf("Food"));
        assertEquals(2, list().size());
    }

    @Test
    public void viewByDateFindsExpensesAddedWithTheOfferedDate() throws Exception {
        add(null, "Lunch", "6", "Food", "USD");
        add(daysFromToday(-1), "Ticket", "5", "Show", "USD");
        Date today = new Date();
        act("viewdate");
        act("select");
        assertEquals("View by Date", form().getTitle());
        pick((DateField) form().get(0), today);
        act("select");
        // Only the expense on the picked day shows, with the total of that day alone.
        assertEquals("[" + md(today) + "-USD      6 Lunch, Total  USD  6]", rows().toString());
        act("viewdate");
        pick((DateField) form().get(0), daysFromToday(-1));
        act("select");
        assertEquals("[" + md(daysFromToday(-1)) + "-USD      5 Ticket, Total  USD  5]", rows().toString());
    }

    @Test
    public void viewByMonthKeepsThatMonthOfThatYear() throws Exception {
        add(day(Calendar.FEBRUARY, 3), "Rent", "50", "Bank", "USD");
        add(day(Calendar.FEBRUARY, 27), "Gas", "1.5", "Vehicle", "USD");
        add(day(Calendar.MARCH, 1), "Fine", "20", "Fine", "USD");
        Calendar lastYear = Calendar.getInstance();
        lastYear.setTime(day(Calendar.FEBRUARY, 3));
        lastYear.add(Calendar.YEAR, -1);
        add(lastYear.getTime(), "Old", "7", "Bank", "USD");
        act("viewmonth");
        pick((DateField) form().get(0), day(Calendar.FEBRUARY, 14));
        act("select");
        assertEquals(3, list().size());
        assertTrue(list().getString(0).endsWith("Gas"));
        // Rent 50 plus Gas 1.5 make 51.5; the March expense and the one from the year before are
        // left out.
        assertEquals("Total  USD  51.5", list().getString(2));
    }

    @Test
    public void viewBetweenDatesIncludesBothEnds() throws Exception {
        add(null, "Lunch", "6", "Food", "USD");
        add(daysFromToday(-1), "Early", "1", "Food", "USD");
        act("viewbt");
        // With only the end date set, viewdata1 stays on the form.
        pick((DateField) form().get(1), new Date());
        act("viewdata1");
        assertEquals("View B/W Start Date And End Date", form().getTitle());
        pick((DateField) form().get(0), new Date());
        act("viewdata1");
        // Start and end both today give Lunch and the total row.
        assertEquals(2, list().size());
        assertTrue(list().getString(0).endsWith("Lunch"));
        act("viewbt");
        pick((DateField) form().get(0), daysFromToday(-1));
        pick((DateField) form().get(1), new Date());
        act("viewdata1");
        // From yesterday to today both ends count: 6 plus 1 makes 7.
        assertEquals("Total  USD  7", list().getString(2));
    }

    @Test
    public void viewAllListsEveryExpenseAgain() throws Exception {
        add(day(Calendar.APRIL, 1), "One", "1", "Food", "USD");
        add(day(Calendar.APRIL, 2), "Two", "2", "Food", "USD");
        act("viewdate");
        pick((DateField) form().get(0), day(Calendar.APRIL, 2));
        act("select");
        assertEquals(2, list().size());
        act("viewall");
        // viewall lists both expenses and the total again after the date filter.
        assertEquals(3, list().size());
        assertEquals("Total  USD  3", list().getString(2));
    }

    @Test
    public void currenciesChangeAndTotalsUseTheirValues() throws Exception {
        add(null, "Shoes", "10", "Show", "EUR");
        act("addcurrency");
        // Six currencies are offered by default, listed in this order.
        assertEquals("[GDP, CHF, JPY, CAD, EUR, USD]", rows().toString());
        act("add1");
        ((TextField) form().get(0)).setString("INR");
        ((TextField) form().get(1)).setString("0.012");
        act("save2");
        assertEquals("INR", list().getString(0));
        highlight("EUR");
        act("editcurrency");
        // The edit form shows EUR's stored value 1.2139.
        assertEquals("1.2139", ((TextField) form().get(1)).getString());
        ((TextField) form().get(1)).setString("2.");
        act("save2");
        highlight("INR");
        act("deletecurrency");
        assertEquals("[GDP, CHF, JPY, CAD, EUR, USD]", rows().toString());
        act("back5");
        // With EUR changed to "2.", 10 EUR counts as 20 USD.
        assertEquals("Total  USD  20", list().getString(1));
        act("addcurrency");
        act("add1");
        ((TextField) form().get(0)).setString("HALF");
        ((TextField) form().get(1)).setString(".5");
        act("save2");
        act("back5");
        add(null, "Socks", "4", "Show", "HALF");
        // 4 HALF at 0.5 adds 2, and this total prints as "22.0".
        assertEquals("Total  USD  22.0", list().getString(2));
        act("addcurrency");
        highlight("HALF");
        act("deletecurrency");
        act("back5");
        // Once HALF is deleted, the Socks row adds nothing and the total is 20 again.
        assertEquals("Total  USD  20", list().getString(2));
        act("edit");
        ChoiceGroup currency = (ChoiceGroup) form().get(4);
        // The edit form still selects HALF for the Socks record even though that currency was
        // removed.
        assertEquals("HALF", currency.getString(currency.getSelectedIndex()));
    }

    @Test
    public void exitEndsTheMidletForTheLauncher() throws Exception {
        act("exit");
        assertNotSame(m, MIDletBridge.getCurrentMIDlet());
        // After exit, MicroEmulator's launcher is the current MIDlet.
        assertEquals("org.microemu.app.launcher.Launcher", MIDletBridge.getCurrentMIDlet().getClass().getName());
    }
}
