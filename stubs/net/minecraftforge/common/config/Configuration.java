// Stand-in for Forge 1.12.2 (not the real class): "category.name=value" properties in a real file, with comments; missing ones take their default.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration {
  private final File file; private final Map<String,String> values=new LinkedHashMap<>(), comments=new LinkedHashMap<>(); private boolean changed;
  public Configuration(File file){this.file=file;try{if(file.exists())for(String line:Files.readAllLines(file.toPath(),StandardCharsets.UTF_8))if(!line.startsWith("#")&&line.contains("="))values.put(line.substring(0,line.indexOf('=')).trim(),line.substring(line.indexOf('=')+1).trim());}catch(IOException e){throw new UncheckedIOException(e);}}
  private String get(String name,String category,String def,String comment){String key=category+"."+name;comments.put(key,comment);if(!values.containsKey(key)){values.put(key,def);changed=true;}return values.get(key);}
  public int getInt(String name,String category,int def,int min,int max,String comment){int value;try{value=Integer.parseInt(get(name,category,String.valueOf(def),comment+" [range: "+min+" ~ "+max+", default: "+def+"]"));}catch(NumberFormatException e){value=def;}return Math.max(min,Math.min(max,value));}
  /**
   * A value other than true or false reads as false here; Forge returns the default instead.
   */
  public boolean getBoolean(String name,String category,boolean def,String comment){return Boolean.parseBoolean(get(name,category,String.valueOf(def),comment+" [default: "+def+"]"));}
  public boolean hasChanged(){return changed;}
  /**
   * Writes flat category.name=value lines, not Forge's braced categories with type-prefixed keys.
   */
  public void save(){List<String> lines=new ArrayList<>();for(Map.Entry<String,String> e:values.entrySet()){if(comments.containsKey(e.getKey()))lines.add("# "+comments.get(e.getKey()));lines.add(e.getKey()+"="+e.getValue());}
    try{if(file.getParentFile()!=null)file.getParentFile().mkdirs();Files.write(file.toPath(),lines,StandardCharsets.UTF_8);changed=false;}catch(IOException e){throw new UncheckedIOException(e);}}
}
