/*
 * Admin screen that rebuilds the app's content tables from bundled assets. Media resources are
 * refilled from a fixed list of image ids, categories and messages from a nested XML pack file,
 * and notes from an apps XML file. onCreate attaches buttons to listener objects that run these
 * imports and a product-key generator. onResume shows a passcode dialog seeded with a random
 * number for as long as the static dialogShown flag is false. Each import empties its tables
 * first, so running it twice replaces the rows instead of duplicating them.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.table.TableUtils;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.Random;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

import ir.zallario.smsbank.shekarestan.IdRes;
import ir.zallario.smsbank.shekarestan.LayoutIds;
import ir.zallario.smsbank.shekarestan.database.Category;
import ir.zallario.smsbank.shekarestan.database.MediaResource;
import ir.zallario.smsbank.shekarestan.database.Message;
import ir.zallario.smsbank.shekarestan.database.Note;
import ir.zallario.smsbank.shekarestan.database.ResourceSource;
import ir.zallario.smsbank.shekarestan.database.ResourceType;
import ir.zallario.util.SafeParser;

public class AdminActivity extends BaseActivity<AdminActivity> {

    public static void start(final Context context) {
        context.startActivity(new Intent(context, AdminActivity.class));
    }

    EditText usernameField;
    EditText productKeyField;

    // Import messages from a pack
    private void importPack(final RuntimeExceptionDao<Category, Integer> categoryDao, final RuntimeExceptionDao<Message, Integer> messageDao, final Category parent, final Element packNode) {
        // Recursive and only two levels deep. A top-level pack (parent null) becomes a root
        // category and recurses into its SubPack children. A subpack stores its Msg children as
        // messages. Messages placed directly under a top-level pack are not read, and neither are
        // subpacks nested below the second level.
        final Category category = new Category();
        // The id and the code are both parsed from the same code text, so a category's key always
        // equals its code.
        category.setId(Integer.valueOf(SafeParser.parseInt(packNode.getChildText("code"))));
        category.setCode(SafeParser.parseInt(packNode.getChildText("code")));
        category.setName(packNode.getChildText("title"));
        category.setParentId(parent);
        // createOrUpdate lets a repeated code overwrite the earlier category row instead of
        // failing on a duplicate key.
        categoryDao.createOrUpdate(category);

        if (parent == null) {
            // Import subpacks
            for (final Element subPackNode : packNode.getChild("subpacks").getChildren("SubPack")) {
                importPack(categoryDao, messageDao, category, subPackNode);
            }
        } else {
            // Import all messages
            for (final Element messageNode : packNode.getChild("msgs").getChildren("Msg")) {
                // Messages get no explicit id; each create inserts a new row linked to the
                // subpack's category.
                Message msg = new Message();
                msg.setCategoryId(category);
                msg.setText(messageNode.getChildText("content"));
                messageDao.create(msg);
            }
        }
    }

    /**
     * Empties the media table, then adds one image asset for each id, with the path built from
     * that id; for example, 20100 is stored as imgs/20100.pic.
     */
    protected final void importImages() throws SQLException {
        final RuntimeExceptionDao<MediaResource, Integer> mediaResourceDao = MediaResource.getDao(this);
        TableUtils.clearTable(mediaResourceDao.getConnectionSource(), MediaResource.class);
        final int[] ids = new int[]{20000, 20100, 20200, 20300, 20400, 20500, 20600, 20700, 20800, 20900, 21000, 21100, 21200, 21300, 21400, 21500, 21600, 21700, 21800, 30000, 30200, 30300, 80000, 80100, 80200, 81000, 81400, 81700, 81800, 81900, 82000, 90000, 90500, 100000, 100100, 100200, 100300, 100400, 100500, 100600, 100700, 100800};
        for (final int id : ids) {
            final MediaResource mr = new MediaResource();
            mr.setId(Integer.valueOf(id));
            mr.setType(ResourceType.Image);
            mr.setSource(ResourceSource.Asset);
            mr.unload();
            mr.setPath("imgs/" + id + ".pic");
            mediaResourceDao.create(mr);
        }
    }

    /**
     * Both tables are cleared before the XML is parsed, so if parsing fails, categories and
     * messages are left empty.
     */
    protected final void importMessages() throws IOException, SQLException, JDOMException {
        final RuntimeExceptionDao<Category, Integer> categoryDao = Category.getDao(this);
        final RuntimeExceptionDao<Message, Integer> messageDao = Message.getDao(this);
        TableUtils.clearTable(categoryDao.getConnectionSource(), Category.class);
        TableUtils.clearTable(messageDao.getConnectionSource(), Message.class);
        InputStream stream = getAssets().open("shekarestan.xml");

        final SAXBuilder sax = new SAXBuilder();
        Document doc;

        // The finally block closes the asset stream whether or not build throws; a JDOMException
        // still reaches the caller.
        try {
            doc = sax.build(stream);
        } finally {
            stream.close();
        }
        final Element rootElement = doc.getRootElement();

        // Each root Pack is imported with a null parent, which makes it a top-level category.
        for (final Element packNode : rootElement.getChildren("Pack")) {
            importPack(categoryDao, messageDao, null, packNode);
        }
    }

    /**
     * Empties the notes table and refills it from apps.xml, mapping XML fields onto Note fields:
     * code to id, title to body, url to address, image to title and des to sender.
     */
    protected final void importApps() throws IOException, SQLException {
        // Clear all notes
        final RuntimeExceptionDao<Note, Integer> daoClear = Note.getDao(this);
        TableUtils.clearTable(daoClear.getConnectionSource(), Note.class);
        // Reading data
        InputStream stream = getAssets().open("apps.xml");
        if (stream != null) {
            Document doc = null;
            final RuntimeExceptionDao<Note, Integer> daoApps = Note.getDao(this);
            // Parse the apps file
            final SAXBuilder sax = new SAXBuilder();
            try {
                // A parse error is printed and passed on to the task, which tells the user.
                doc = sax.build(stream);
            } catch (final JDOMException e1) {
                // Print the error message.
                e1.printStackTrace();
                // Parse errors are wrapped in IOException, so callers only have to handle
                // IOException and SQLException.
                throw new IOException(e1);
            } catch (final IOException e1) {
                e1.printStackTrace();
                throw e1;
            } finally {
                stream.close();
            }

            // Store each app entry
            for (final Element noteNode : doc.getRootElement().getChildren("App")) {
                // Each entry is stored on its own; an exception on one entry is swallowed and the
                // loop moves on to the next.
                try {
                    Note note = new Note();
                    note.setId(Integer.valueOf(SafeParser.parseInt(noteNode.getChildText("code"))));
                    note.setBody(noteNode.getChildText("title"));
                    note.setAddress(noteNode.getChildText("url"));
                    note.setTitle(noteNode.getChildText("image"));
                    note.setSender(noteNode.getChildText("des"));
                    daoApps.createOrUpdate(note);
                } catch (final Throwable w) {
                }
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hide the ad view
        adView.setVisibility(View.GONE);

        setContentView(LayoutIds.activity_admin);
        actionBar.homeText.setText("Admin Area");

        // Find elements
        usernameField = (EditText) findViewById(IdRes.et_username);
        productKeyField = (EditText) findViewById(IdRes.et_product_key);

        // Set fields
        productKeyField.setText("82711411");

        // Attach event handlers
        findViewById(IdRes.btn_make_register_key).setOnClickListener(makeRegisterKeyListener);
        findViewById(IdRes.btn_add_images).setOnClickListener(addImagesListener);
        findViewById(IdRes.btn_read_msgs).setOnClickListener(readMessagesListener);
        findViewById(IdRes.btn_read_apps).setOnClickListener(readAppsListener);
        findViewById(IdRes.btn_return).setOnClickListener(returnListener);
        findViewById(IdRes.btn_exit).setOnClickListener(exitListener);
    }

    /**
     * Static, so it is shared by all instances for the life of the process; this class only reads
     * it.
     */
    static boolean dialogShown = false;

    // Lifecycle
    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so while the flag stays false the passcode dialog reappears
        // each time the screen returns to the foreground.
        if (!dialogShown) {
            // Enter Code
            final int seed = new Random().nextInt(90000) + 9999;
            // The seed is shown in the dialog's message text and is also passed to the dialog as
            // its last argument.
            final AdminCodeDialog passcodeDialog = new AdminCodeDialog(this, this, "رمز ورود را وارد کنید:", "Seed: " + seed, "I don't know", "I guess", "Return", seed);
            passcodeDialog.show();
        }
    }

    /*
	 * EVENT HANDLERS
	 */
    // Creating product key
    private final View.OnClickListener makeRegisterKeyListener = new ProductCodeGenerateListener(this);
    // Adding Images
    private final View.OnClickListener addImagesListener = new FirstAdminTaskListener(this);
    // Adding messages
    private final View.OnClickListener readMessagesListener = new SecondAdminTaskListener(this);
    // Adding apps
    private final View.OnClickListener readAppsListener = new ThirdAdminTaskListener(this);
    // Returning
    private final View.OnClickListener returnListener = new AdminFinishListener(this);
    // Exiting
    private final View.OnClickListener exitListener = new AdminExitListener(this);

}
