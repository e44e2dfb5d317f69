/*
 * Reads, writes, checks, deletes and fills from an app asset one file under external storage,
 * using one of three back ends. Shell commands run through Shizuku when App.shizukuMode is set. A
 * Storage Access Framework DocumentFile is used for paths under Android/data on API 30 and up, and
 * java.io.File is used otherwise. The constructor picks the back end and fills the matching field,
 * and each method branches again on the flag and then on whichever of file or document is set.
 * Failures come back as null or false, and a caught exception's message is kept in the static
 * lastError.
 */
package app.storage;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.documentfile.provider.DocumentFile;

import bom.game.tools.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import rikka.shizuku.Shizuku;
import rikka.shizuku.ShizukuRemoteProcess;

/**
 * Fields are reused by each constructor: their types and meanings depend on which constructor
 * built the instance, and every cast below assumes the matching one. For storage use, only one of
 * path (Shizuku), document or file is set.
 */
public final class StorageFile {

    /**
     * Static, so every instance shares it. It holds the message of the most recently caught
     * exception and is not cleared by later successful calls.
     */
    public static String lastError;

    /**
     * A java.io.File when the path is outside Android/data or the API level is below 30; null
     * otherwise.
     */
    public Object file;
    /**
     * The DocumentFile returned by resolveDocument, which is null when the lookup or creation
     * failed.
     */
    public Object document;
    /**
     * A String path relative to Android/data, read only by resolveDocument. Its first segment
     * names the package folder that gets the tree URI.
     */
    public Object dataSubPath;
    /**
     * The full path as a String, used only in Shizuku mode as the quoted argument of shell
     * commands.
     */
    public Object path;


   /**
    * Chooses the back end in the same way as the single-argument constructor, but resolves with
    * create set. On API 30 and up, missing folders and an empty final file are therefore made
    * here, at construction.
    */
   public StorageFile(String subPath,int none) {

       String fullPath=Environment.getExternalStorageDirectory()+subPath;

       // Every method reads App.shizukuMode again. If the flag changes after construction, the
       // field that method casts is null.
       if(App.shizukuMode){

           this.path=fullPath;

       }
       else {

           // The match may occur anywhere in the full path, not only right after the storage root.
           if(fullPath.contains("/Android/data/")) {

               if(Build.VERSION.SDK_INT>=30){

                   // Strips everything up to and including Android/data/. For
                   // "<root>/Android/data/pkg/files/s.dat" this leaves "pkg/files/s.dat".
                   this.dataSubPath=fullPath.substring((Environment.getExternalStorageDirectory()+"/Android/data/").length());

                   this.document = resolveDocument(true);


               }
               else{

                   // Below API 30, folders under Android/data are reached with plain File access.
                   this.file=new File(fullPath);

               }





           }
           else{

               this.file=new File(fullPath);

           }

       }

    }

    public StorageFile(String subPath) {

        String fullPath=Environment.getExternalStorageDirectory()+subPath;

        if(App.shizukuMode){

            this.path=fullPath;

        }
        else {

            if(fullPath.contains("/Android/data/")) {

                if(Build.VERSION.SDK_INT>=30){

                    this.dataSubPath=fullPath.substring((Environment.getExternalStorageDirectory()+"/Android/data/").length());

                    // Lookup only. If any part of the path is missing, document stays null and
                    // the read methods return null.
                    this.document = resolveDocument(false);


                }
                else{

                    this.file=new File(fullPath);

                }



            }
            else{

                this.file=new File(fullPath);

            }

        }

    }


   /**
    * Starts sh through Shizuku, sends the command followed by exit on stdin, and returns
    * everything the shell wrote to stdout. Stderr is never read, so a failing command such as cat
    * on a missing file gives an empty array. Null comes only from an exception, such as no Shizuku
    * service or no permission.
    */
   public static byte[] runShell(String command) {

       ShizukuRemoteProcess process;

       try {
           process = Shizuku.newProcess(new String[]{"sh"}, null, null);
           // writing to input stream
           OutputStream outputStream = process.getOutputStream();
           outputStream.write((command + "\nexit").getBytes());
           outputStream.flush();
           // Closing stdin marks the end of input, so the shell finishes and the stdout read below
           // reaches its end.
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
           return null;
       }

   }

   /**
    * Wraps a value in single quotes and turns each embedded quote into '\'' so the shell takes the
    * value literally. For example, it's becomes 'it'\''s'.
    */
   private static String shellQuote(String value) {

       return "'" + value.replace("'", "'\\''") + "'";

   }

    public final String readText(){

        String command=null;

        if(App.shizukuMode){

            command="cat "+shellQuote((String)path);

            // With no Shizuku service the shell gives nothing, read as a missing file.
            byte[] text=runShell(command);
            // Decodes with the platform default charset, whereas the File and document branch
            // below decodes as UTF-8 explicitly.
            return text==null?null:new String(text);

        }
        else{

            try {

                InputStream inputStream = null;

                // The File back end is tried first. If neither field is set, for example after a
                // failed document lookup, no stream opens and null is returned with lastError left
                // unchanged.
                if (file!=null) {

                    inputStream = new FileInputStream((File) file);
                }
                else if(document!=null){

                    inputStream=App.context.getContentResolver().openInputStream (((DocumentFile)document).getUri());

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

        String command=null;

        if(App.shizukuMode){

            command="cat "+shellQuote((String)path);

            // For a missing file this returns an empty array rather than null, because cat reports
            // the error on stderr.
            return runShell(command);

        }
        else{

            try {

                InputStream inputStream = null;

                // Uses the same stream choice and null rules as readText, but returns the raw
                // bytes.
                if (file!=null) {

                    inputStream = new FileInputStream((File) file);
                }
                else if(document!=null){

                    inputStream= App.context.getContentResolver().openInputStream(((DocumentFile)document).getUri() );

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
  * Walks dataSubPath as "<package dir>/<dir>/.../<name>" beneath a tree URI for Android/data/<package
  * dir>. Children are matched by exact name. Returns null when a part is missing and create is
  * false, or when creating a part fails. With only one part, it returns the tree root.
  */
 public final DocumentFile resolveDocument(boolean create){

        // The first segment picks the tree, and each later segment is one level down. For
        // "pkg/files/s.dat", the tree is Android/data/pkg, then its child "files", then that
        // folder's child "s.dat".
        String[] terms=((String)dataSubPath).split("/");

        // The tree URI has the colon and slashes of primary:Android/data/<package folder>
        // percent-encoded. If fromTreeUri gives null, the loop skips every part and null is
        // returned.
        Uri treeUri=Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2F" +terms[0]);

        DocumentFile current=DocumentFile.fromTreeUri(App.context,treeUri);

        for (int i=1;i<terms.length;i++){


            // Once a failed create makes current null, the remaining parts are skipped and null is
            // returned.
            if(current!=null){

                String currentName=terms[i];

                DocumentFile match=null;

                // Scans each level's children in turn. The first child with an equal name wins,
                // whether it is a folder or a file.
                for (DocumentFile child:current.listFiles()){

                    if(currentName.equals(child.getName())){

                        match=child;

                        break;

                    }

                }

                if(match!=null){

                    current=match;

                }
                else if(create){


                    if(i<terms.length-1) {


                        String name=terms[i];






                        current = current.createDirectory(name);

                    }
                    else{

                        String name=terms[i];


                        current = current.createFile("*/*", name);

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



    public final boolean writeBytes(byte[] bytes){

        boolean success=false;

        if(App.shizukuMode){

            // Removes the old file first so the redirect below starts from a new file.
            String command="rm "+shellQuote((String)path);
            runShell(command);

            // xxd -r -p reads its input as plain hex digits and writes the matching raw bytes, so
            // the whole content is carried on this one command line.
            command="echo -n "+ util.ViewFinder.toHex(bytes) +" | xxd -r -p > "+shellQuote((String)path);

            runShell(command);

            // Success is decided by reading the file back and comparing the bytes, so a missing
            // xxd or a failed redirect shows up as false.
            success=Arrays.equals(readBytes(),bytes);

        }
        else{

            try {

                OutputStream outputStream = null;

                if (file != null) {

                    // FileOutputStream truncates an existing file, so this branch needs no delete.
                    outputStream = new FileOutputStream((File) file);

                }
                else {

                    // Drops the existing document and resolves it again with create set, so the
                    // content goes into a newly made document. If creating it fails, document
                    // becomes null and the method returns false.
                    if(document!=null){

                        ((DocumentFile)document).delete();

                    }

                    document = resolveDocument(true);

                    if(document!=null){

                        outputStream = App.context.getContentResolver().openOutputStream(((DocumentFile)document).getUri());

                    }

                }

                // A null stream means no document could be made, so success stays false.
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

            // single quotes are closed, escaped and reopened for the shell; the text is printf's
            // argument, not its format, so % and \ in it are written as they are
            String escaped=str.replace("'","'\\''");

           String command="printf '%s' '"+escaped+"' > "+ shellQuote((String)path);

          runShell(command);

          // Compares against what readText gives back, so any difference after decoding reports
          // false.
          success=str.equals(readText());

        }
        else{

            try {

                OutputStream outputStream = null;

                if (file!=null) {

                    outputStream = new FileOutputStream((File) file);

                }
                else {


                    if(document!=null){

                        ((DocumentFile)document).delete();

                    }

                    document=resolveDocument(true);

                    if (document!=null) {

                       outputStream=App.context.getContentResolver().openOutputStream(((DocumentFile)document).getUri());

                    }

                }

                if (outputStream != null) {

                    // getBytes uses the platform default charset, which is UTF-8 on Android and
                    // matches the UTF-8 decoding in readText.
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

    public final boolean exists(){

        boolean success=false;

        if(App.shizukuMode){

            // For ".../saves/a.dat", the name is "a.dat" and the folder listed is ".../saves/",
            // including the trailing slash.
            String[] parts=((String)path).split("/");

            String fileName=parts[parts.length-1];

            String command="ls "+shellQuote(((String)path).substring(0,((String)path).lastIndexOf('/')+1));

            byte[] result = runShell(command);

            // A failed shell gives an empty listing, so the file counts as missing.
            String outputs=result==null?"":new String(result);

            // ls prints one name per line when its output is a pipe, so each line is compared with
            // the exact file name.
            for(String item:outputs.split("\n")){

                if(item.equals(fileName)){

                    success=true;

                    break;

                }

            }

        }
        else{

            // With neither field set, the file is reported as missing.
            if(file!=null){

                success=((File)file).exists();

            }
            else if(document!=null){

                success=((DocumentFile)document).exists();

            }

        }

        return success;

    }


    /**
     * Replaces this file's content with the asset called name, using the same back ends and
     * document re-creation as the write methods.
     */
    public final boolean copyAsset(Context context, String name){

        boolean success=false;

        if(App.shizukuMode){

            // In Shizuku mode the whole asset is read into memory first, because the write goes
            // through writeBytes.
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


            // An asset that can't be read leaves the file as it is.
            if (contents == null) {
                return false;
            }

            // writeBytes removes the file again, and the result of this delete is not checked.
            delete();

            success=writeBytes(contents);


        }
        else{

               try {

                   // Outside Shizuku mode, the asset is streamed in 1 KB chunks straight into the
                   // target.
                   InputStream inputStream = context.getAssets().open(name);

                   OutputStream outputStream=null;

                   if (file!=null) {

                       outputStream = new FileOutputStream((File) file);

                   }
                   else {


                       if(document!=null){

                           ((DocumentFile)document).delete();

                       }

                       document=resolveDocument(true);

                       if (document!=null) {

                           outputStream=App.context.getContentResolver().openOutputStream(((DocumentFile)document).getUri());


                       }

                   }

                   // No document could be made there (e.g. the game's folder is gone): nothing is
                   // copied.
                   if (outputStream == null) {
                       inputStream.close();
                       return false;
                   }

                    int len;

                    byte[] buffer = new byte[1024];

                    while ((len = inputStream.read(buffer)) != -1) {

                        outputStream.write(buffer, 0, len);

                    }

                    outputStream.close();
                    inputStream.close();

                    success = true;

                } catch (IOException e) {

                   // Only IOException is caught here and lastError is left unchanged, so success
                   // stays false.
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

            // Success is judged by whether the file is still listed, because the output of rm is
            // not checked.
            success=!exists();

        }
        else{

            if(file!=null){

                success=((File)file).delete();

            }
            else if(document!=null){

                // The document field still holds the deleted DocumentFile. A later write resolves
                // it again with create set.
                success=((DocumentFile)document).delete();

            }


        }

        return success;


    }
}
