package app.storage;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.u6e6u6d6u6e2_2;
import androidx.appcompat.view.menu.u6e6u6d7u6da_2;
import androidx.appcompat.view.menu.u6e6u6d7u6e7_2;
import androidx.emoji2.text.u6e6u6d6u6dc_2;
import androidx.emoji2.text.u6e6u6d7u6e1_2;

import bom.game.tools.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import rikka.shizuku.Shizuku;
import rikka.shizuku.ShizukuRemoteProcess;

/**
 * Fields are reused by each constructor: their types and meanings depend on which constructor
 * built the instance, and every cast below assumes the matching one. For storage use, only one of
 * path (Shizuku), container (document) or target (File) is set.
 */
public final class StorageFile implements ActionModeHost,transition.TransitionListener{

    /**
     * Shared by all instances. Each caught failure overwrites it, and a success never clears it.
     */
    public static String lastError;

    public Object target;
    public Object container;
    public Object items;
    public Object path;


    public StorageFile() {

        this.target = new solver.ObjectPool(256,0);
        this.container = new solver.ObjectPool(256,0);
        this.items = new solver.ObjectPool(256,0);
        this.path = new solver.Variable[32];

    }

   /**
    * Same as the one-argument form, except that resolveDocument(true) creates any missing folders
    * and the file while the object is being built.
    */
   public StorageFile(String subPath,int none) {

       // subPath is appended with no separator, so it must start with "/", for example
       // "/Android/data/pkg/files/a.txt".
       String fullPath=Environment.getExternalStorageDirectory()+subPath;

       if(App.shizukuMode){

           this.path=fullPath;

       }
       else {

           if(fullPath.contains("/Android/data/")) {

               if(Build.VERSION.SDK_INT>=30){

                   // Strips "<storage>/Android/data/". The example above leaves "pkg/files/a.txt",
                   // which resolveDocument splits on "/".
                   this.items=fullPath.substring((Environment.getExternalStorageDirectory()+"/Android/data/").length());

                   this.container = resolveDocument(true);


               }
               else{

                   this.target=new File(fullPath);

               }





           }
           else{

               this.target=new File(fullPath);

           }

       }

    }

    public StorageFile(String subPath) {

        // subPath must start with "/" because it is joined straight onto the storage root.
        String fullPath=Environment.getExternalStorageDirectory()+subPath;

        if(App.shizukuMode){

            this.path=fullPath;

        }
        else {

            if(fullPath.contains("/Android/data/")) {

                if(Build.VERSION.SDK_INT>=30){

                    this.items=fullPath.substring((Environment.getExternalStorageDirectory()+"/Android/data/").length());

                    // Lookup only. If any part of the path is missing, container stays null and
                    // the read methods return null.
                    this.container = resolveDocument(false);


                }
                else{

                    this.target=new File(fullPath);

                }



            }
            else{

                this.target=new File(fullPath);

            }

        }

    }

    // Builds the codepoint lookup from the emoji metadata list.
    public StorageFile(Typeface typeface, metadata.Source data) {

        this.path=typeface;
        this.target=data;

        this.items = new u6e6u6d7u6e1_2(1024);

        final int offset = data.fieldOffset(6);

        // the field points to a vector whose first int is its length
        final int vector = offset + data.position;

        // An offset of 0 means the field is absent, so the length is 0. Otherwise the int at
        // vector is a relative offset to the vector's start.
        final int length = offset != 0 ? data.buffer.getInt( data.buffer.getInt( vector ) + vector ) : 0;

        // Each entry gets two chars, because a supplementary code point needs a surrogate pair.
        // Entry 3 fills indexes 6 and 7, and a BMP code point leaves its second slot as 0.
        this.container = new char[ 2 * length ];

        final int offset2 = data.fieldOffset(6);

        final int vector2 = offset2 + data.position;

        final int length2 = offset2 != 0 ? data.buffer.getInt( data.buffer.getInt( vector2 ) + vector2 ) : 0;

        for ( int i = 0; i < length2; i++ ) {

            final u6e6u6d6u6dc_2 emojiMetadata = new u6e6u6d6u6dc_2( this, i );

            final metadata.ProgressTask task = emojiMetadata.ۦۖ۬();

            final int offset3 = task.fieldOffset(4);

            // Uses the int at field 4, or 0 when that field is absent.
            Character.toChars( offset3 != 0 ? task.buffer.getInt( offset3 + task.position ) : 0, (char[]) this.container, i * 2);

            util.ViewFinder.checkArgument( emojiMetadata.ۦۖۨ() > 0,"invalid metadata codepoint length" );

            ((u6e6u6d7u6e1_2)this.items).ۦۖ۫(emojiMetadata, 0, emojiMetadata.ۦۖۨ() - 1 );

        }

    }

    public StorageFile(Context context, ActionMode.Callback callback) {

        this.container = context;
        this.target = callback;

        this.items = new ArrayList();
        this.path = new collection.ObjectMap();


    }

    public StorageFile(final View view, final ViewGroup container, final androidx.fragment.app.u6e6u6d6u6e6_2 fragmentContainerViewHolder, final androidx.fragment.app.u6e6u6d6u6e5_2 fragment)
    {

        this.path = fragment;

        this.target = view;

        this.container = container;

        this.items = fragmentContainerViewHolder;

    }


   public static byte[] runShell(String command) {

       ShizukuRemoteProcess process;

       try {
           // Sends the command on stdin. The trailing "exit" and the close give sh its end of
           // input, so the read loop below can reach EOF.
           process = Shizuku.newProcess(new String[]{"sh"}, null, null);
           // writing to input stream
           OutputStream outputStream = process.getOutputStream();
           outputStream.write((command + "\nexit").getBytes());
           outputStream.flush();
           outputStream.close();
           // read from output stream
           InputStream inputStream = process.getInputStream();

           ByteArrayOutputStream bos = new ByteArrayOutputStream();

           byte[] buffer = new byte[1024];

           int len;

           while ((len = inputStream.read(buffer)) > 0) {

               bos.write(buffer, 0, len);
           }

           inputStream.close();
           bos.close();
           return bos.toByteArray();

       } catch (Exception e) {
           // Any failure, including Shizuku being unavailable, returns null instead of output.
           return null;
       }

   }

   private static String shellQuote(String value) {

       // Each embedded quote becomes '\'' (close, escaped quote, reopen). So a'b becomes 'a'\''b'.
       return "'" + value.replace("'", "'\\''") + "'";

   }

    public final String readText(){

        String contents=null;

        if(App.shizukuMode){

            contents="cat "+shellQuote((String)path);

            return new String(runShell(contents));

        }
        else{

            try {

                InputStream inputStream = null;

                if (target!=null) {

                    inputStream = new FileInputStream((File) target);
                }
                else if(container!=null){

                    inputStream=App.context.getContentResolver().openInputStream ((Uri)((u6e6u6d6u6e2_2)container).ۦۖۤ);

                }

                // Stays null when neither a File nor a document was resolved, which gives the null
                // return below.
                if (inputStream != null) {

                    ByteArrayOutputStream bos = new ByteArrayOutputStream();

                    byte[] buffer = new byte[1024];

                    int len;

                    while ((len = inputStream.read(buffer)) > 0) {

                        bos.write(buffer, 0, len);
                    }

                    inputStream.close();

                    bos.close();

                    // Decodes as UTF-8 to match the bytes that writeText produces.
                    return bos.toString("UTF-8");

                }

            } catch (Exception e) {
                e.printStackTrace();
                lastError=e.getMessage();
            }

            return null;

        }

    }

    public final byte[] readBytes(){

        String contents=null;

        if(App.shizukuMode){

            contents="cat "+shellQuote((String)path);

            return runShell(contents);

        }
        else{

            try {

                InputStream inputStream = null;

                if (target!=null) {

                    inputStream = new FileInputStream((File) target);
                }
                else if(container!=null){

                    inputStream= App.context.getContentResolver().openInputStream((Uri)((u6e6u6d6u6e2_2)container).ۦۖۤ );

                }

                if (inputStream != null) {

                    ByteArrayOutputStream bos = new ByteArrayOutputStream();

                    byte[] buffer = new byte[1024];

                    int len;

                    while ((len = inputStream.read(buffer)) > 0) {

                        bos.write(buffer, 0, len);
                    }

                    inputStream.close();

                    bos.close();

                    return bos.toByteArray();

                }

            } catch (Exception e) {
                e.printStackTrace();
                lastError=e.getMessage();
            }

            return null;

        }
    }

 /**
  * Walks items as "<package dir>/<dir>/.../<name>" beneath a tree URI for Android/data/<package
  * dir>. Children are matched by exact name. Returns null when a part is missing and create is
  * false, or when creating a part fails. With only one part, it returns the tree root.
  */
 public final u6e6u6d6u6e2_2 resolveDocument(boolean create){

        String[] terms=((String)items).split("/");

        Uri samsungAndroidDataTreeUri=Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2F" +terms[0]);

        u6e6u6d6u6e2_2 current=new u6e6u6d6u6e2_2(null, App.context,DocumentsContract.buildDocumentUriUsingTree(samsungAndroidDataTreeUri,DocumentsContract.getTreeDocumentId(samsungAndroidDataTreeUri)));

        for (int i=1;i<terms.length;i++){


            if(current!=null){

                String current_name=terms[i];

                u6e6u6d6u6e2_2 schild=null;

                for (u6e6u6d6u6e2_2 child:current.ۦۖۜ()){

                    if(current_name.equals(child.ۦۖۘ())){

                        schild=child;

                        break;

                    }

                }

                if(schild!=null){

                    current=schild;

                }
                else if(create){


                    // Intermediate parts are created as directories and the last part as a file of
                    // any type.
                    if(i<terms.length-1) {


                        String name=terms[i];

                        Context ctx=(Context)current.ۦۖۧ;
                        Uri parentUri=(Uri)current.ۦۖۤ;

                        Uri uri = null;
                        try {
                            uri = DocumentsContract.createDocument(ctx.getContentResolver(), parentUri, DocumentsContract.Document.MIME_TYPE_DIR, name);
                        } catch (Exception ignored) {
                        }





                        // A failed create makes current null, so later parts are skipped and null
                        // is returned.
                        current = (uri != null) ? new u6e6u6d6u6e2_2(current, (Context)current.ۦۖۧ, uri) : null;

                    }
                    else{

                        String name=terms[i];


                        Context ctx=(Context)current.ۦۖۧ;

                        Uri parentUri=(Uri)current.ۦۖۤ;

                        Uri uri = null;
                        try {
                            uri = DocumentsContract.createDocument(ctx.getContentResolver() ,parentUri, "*/*", name);
                        } catch (Exception ignored) {
                        }


                        current = (uri != null) ? new u6e6u6d6u6e2_2(current, (Context)current.ۦۖۧ, uri) : null;

                    }

                }
                else{

                    current=null;

                    break;

                }

            }


        }

        return current;

 }



    public final Menu getMenu(final androidx.appcompat.view.menu.u6e6u6d6u6dc_2 menuBuilder)
    {

        Menu menu;

        // Caches one wrapper per menu builder, so repeated callbacks for the same menu get the
        // same Menu object.
        if ((menu = (Menu)((collection.ObjectMap)this.path).getOrDefault(menuBuilder, null )) == null) {

            menu = new u6e6u6d7u6da_2((Context)this.container,menuBuilder);

            ((collection.ObjectMap)this.path).put(menuBuilder, menu);

        }

        return menu;

    }





    public final boolean writeBytes(byte[] bytes){

        boolean success=false;

        if(App.shizukuMode){

            // Removes the old file first, so the redirected write starts fresh.
            String command="rm "+shellQuote((String)path);
            runShell(command);

            // The bytes travel as hex and xxd -r -p turns them back into binary, which keeps
            // arbitrary bytes out of the shell syntax. The command grows to twice the data size,
            // so 1 KB becomes 2048 hex chars.
            command="echo -n "+ util.ViewFinder.toHex(bytes) +" | xxd -r -p > "+shellQuote((String)path);

            new String(runShell(command));

            // Success is taken from a read-back comparison, not from the shell's output.
            success=Arrays.equals(readBytes(),bytes);

        }
        else{

            try {

                OutputStream outputStream = null;

                if (target != null) {

                    outputStream = new FileOutputStream((File) target);

                }
                else {

                    // Drops the existing document and resolves it again with create set, so the
                    // content goes into a newly made document. If creating it fails, container
                    // becomes null and the method returns false.
                    if(container!=null){

                        ((u6e6u6d6u6e2_2)container).ۦۖۦ();

                    }

                    container = resolveDocument(true);

                    if(container!=null){

                        outputStream = App.context.getContentResolver().openOutputStream((Uri)((u6e6u6d6u6e2_2)container).ۦۖۤ);

                    }

                }

                if (outputStream != null) {

                    outputStream.write(bytes);
                    outputStream.flush();
                    outputStream.close();

                    success = true;

                }

            } catch (Exception e) {

                e.printStackTrace();

                lastError=e.getMessage();

            }

        }

        return success;

    }

    public final boolean writeText(String str) {

        boolean success=false;

        if(App.shizukuMode){

            // single quotes are closed, escaped and reopened for the shell
            String escaped=str.replace("\n","\\n").replace("'","'\\''");

           String command="printf  '"+escaped+"' > "+ shellQuote((String)path);

          new String(runShell(command));

          // Verified by reading the file back, the same way writeBytes checks its result.
          success=readText().equals(str);

        }
        else{

            try {

                OutputStream outputStream = null;

                if (target!=null) {

                    outputStream = new FileOutputStream((File) target);

                }
                else {


                    if(container!=null){

                        ((u6e6u6d6u6e2_2)container).ۦۖۦ();

                    }

                    container=resolveDocument(true);

                    if (container!=null) {

                       outputStream=App.context.getContentResolver().openOutputStream((Uri)((u6e6u6d6u6e2_2)container).ۦۖۤ);

                    }

                }

                if (outputStream != null) {

                    // Encodes with the platform default charset, which is UTF-8 on Android and
                    // matches readText.
                    outputStream.write(str.getBytes());
                    outputStream.flush();
                    outputStream.close();

                    success = true;

                }

            } catch (Exception e) {

                e.printStackTrace();

                lastError=e.getMessage();

            }

        }

        return success;
    }

    @Override
    public final void onDestroyActionMode(CompatActionMode actionMode) {

        ((ActionMode.Callback)target).onDestroyActionMode( this.getSavEditor( actionMode ) );

    }

    @Override
    public final boolean onActionItemClicked(final CompatActionMode actionMode, final MenuItem menuItem)
    {

        return ((ActionMode.Callback)target).onActionItemClicked(this.getSavEditor(actionMode), new u6e6u6d7u6e7_2((Context)this.container, (menuitem.MenuItemHost)menuItem));

    }

    public final boolean exists(){

        boolean success=false;

        if(App.shizukuMode){

            // Lists the parent directory and looks for a line that exactly equals the file name.
            String[] parts=((String)path).split("/");

            String fn=parts[parts.length-1];

            String command="ls "+shellQuote(((String)path).replace(fn,""));

            byte[] result = runShell(command);

            String outputs=new String(result);

            for(String item:outputs.split("\n")){

                if(item.equals(fn)){

                    success=true;

                    break;

                }

            }

        }
        else{

            if(target!=null){

                success=((File)target).exists();

            }
            else if(container!=null){

                success=((u6e6u6d6u6e2_2)container).ۦۖۧ();

            }

        }

        return success;

    }


    /**
     * Reuses the wrapper whose wrapped mode is the same object, so each action mode keeps a single
     * wrapper across callbacks. Otherwise it creates one and appends it.
     */
    public final ActionModeWrapper getSavEditor(final CompatActionMode actionMode)
    {

        final ArrayList items = (ArrayList) this.items;

        int i = 0;

        for (int size = items.size(); i < size; ++i) {

            final ActionModeWrapper provider;

            if ((provider = (ActionModeWrapper) items.get(i)) != null && provider.wrappedMode == actionMode) {

                return provider;

            }

        }

        final ActionModeWrapper savEditorHolder = new ActionModeWrapper((Context)this.container, actionMode);

        items.add(savEditorHolder);

        return savEditorHolder;

    }

    public final boolean copyAsset(Context context, String name){

        boolean success=false;

        // Reads the whole asset into memory first, because the Shizuku write path needs a single
        // byte array.
        if(App.shizukuMode){

            byte[] contents = null;



            InputStream inputStream = null;
            try {
                inputStream = context.getAssets().open(name);


                if (inputStream != null) {

                    ByteArrayOutputStream bos = new ByteArrayOutputStream();

                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = inputStream.read(buffer)) > 0) {

                        bos.write(buffer, 0, len);
                    }

                    inputStream.close();
                    bos.close();
                    contents=bos.toByteArray();

                }

            } catch (Exception e) {
                e.printStackTrace();
                lastError=e.getMessage();
            }


            // writeBytes also removes the file, so this delete is a second removal before the
            // write.
            delete();

            success=writeBytes(contents);


        }
        else{

               try {

                   InputStream inputStream = context.getAssets().open(name);

                   OutputStream outputStream=null;

                   if (target!=null) {

                       outputStream = new FileOutputStream((File) target);

                   }
                   else {


                       if(container!=null){

                           ((u6e6u6d6u6e2_2)container).ۦۖۦ();

                       }

                       container=resolveDocument(true);

                       if (container!=null) {

                           outputStream=App.context.getContentResolver().openOutputStream((Uri)((u6e6u6d6u6e2_2)container).ۦۖۤ);


                       }

                   }


                    int b;

                    byte[] d = new byte[1024];

                    // Copies in 1 KB chunks until EOF without holding the asset in memory.
                    while ((b = inputStream.read(d)) != -1) {

                        outputStream.write(d, 0, b);

                    }

                    outputStream.close();

                    success = true;

                } catch (IOException e) {

                   e.printStackTrace();

                }

        }

        return success;

    }

    public final boolean delete(){

        boolean success=false;

        if(App.shizukuMode){

            String command="rm "+shellQuote((String)path);

            runShell(command);

            // Success is judged by whether the file is still listed afterwards, not by rm's
            // output.
            success=!exists();

        }
        else{

            if(target!=null){

                success=((File)target).delete();

            }
            else if(container!=null){

                success=((u6e6u6d6u6e2_2)container).ۦۖۦ();

            }


        }

        return success;


    }

    @Override
    public final boolean onCreateActionMode(final CompatActionMode actionMode, final androidx.appcompat.view.menu.u6e6u6d6u6dc_2 menuBuilder)
    {

        // The action mode and menu are wrapped so that a framework ActionMode.Callback can serve
        // this compat mode.
        return ((ActionMode.Callback)target).onCreateActionMode(this.getSavEditor(actionMode), this.getMenu(menuBuilder));

    }


    /**
     * Clears the animation before ending the view transition on the container, then notifies the
     * holder.
     */
    @Override
    public final void onTransitionEnd()
    {

        ((View)this.target).clearAnimation();

        ((ViewGroup)this.container).endViewTransition((View)this.target);

        ((androidx.fragment.app.u6e6u6d6u6e6_2)this.items).ۦۖ۫();



    }

    @Override
    public final boolean onPrepareActionMode(final CompatActionMode actionMode, final androidx.appcompat.view.menu.u6e6u6d6u6dc_2 menuBuilder)
    {

        return ((ActionMode.Callback)target).onPrepareActionMode(this.getSavEditor(actionMode), this.getMenu(menuBuilder));

    }

}
