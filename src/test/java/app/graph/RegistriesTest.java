/*
 * Checks the three registries: ConfigRegistry for StyledItem, RealizerRegistry for
 * GenericNodeRealizer and DocumentRegistry for GraphDocument. The subclasses record hooks in a log
 * string, c for configurationChanged, r for refresh and i for an initializer, so each test can
 * check which hooks ran, how often and in what order. Names added to the shared static registries
 * are removed again before each test ends, so later uses of those registries do not see them.
 */
package app.graph;

import static org.junit.Assert.*;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class RegistriesTest {
  static class Item extends StyledItem {
    String log = "";
    protected void configurationChanged() { log += "c"; }
    protected void refresh() { log += "r"; }
  }

  static class Realizer extends GenericNodeRealizer {
    String log = "";
    protected void configurationChanged() { log += "c"; }
    protected void refresh() { log += "r"; }
  }

  static class Doc extends GraphDocument {
    String log = "";
    protected void refresh() { log += "r"; }
  }

  @Test
  public void configRegistryAppliesARegisteredConfiguration() {
    ConfigRegistry reg = StyledItem.getRegistry();
    // The name set is a live view: it gains "bold" on register and loses it on unregister without
    // being fetched again.
    Set names = reg.getConfigNames();
    PaintAspect paint = new PaintAspect() { };
    Map map = reg.copyDefaults();
    map.put(PaintAspect.class, paint);
    reg.register("bold", map);
    Item item = new Item();
    // Applying "bold" installs its paint aspect and runs configurationChanged, then refresh.
    reg.applyConfig(item, "bold");
    assertSame(paint, item.configuration.paintAspect);
    assertEquals("cr", item.log);
    assertSame(paint, reg.getConfigValue("bold", PaintAspect.class));
    assertTrue(names.contains("bold"));
    // Applying null clears the paint aspect and runs the same two hooks again.
    reg.applyConfig(item, null);
    assertNull(item.configuration.paintAspect);
    reg.unregister("bold");
    assertFalse(names.contains("bold"));
    // A name no longer registered throws IllegalArgumentException before any hook runs, leaving
    // the log at "crcr".
    try {
      reg.applyConfig(item, "bold");
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals("crcr", item.log);
    }
  }

  @Test
  public void aConfigurationTakesTheDefaultsForAspectsItsMapLacks() {
    ArrowAspect arrow = new ArrowAspect() { };
    PaintAspect paint = new PaintAspect() { };
    Map defaults = new HashMap();
    defaults.put(ArrowAspect.class, arrow);
    defaults.put(PaintAspect.class, new PaintAspect() { });
    // A registry built from its own defaults, separate from StyledItem's.
    ConfigRegistry reg = new ConfigRegistry(defaults);
    reg.register("x", Collections.singletonMap(PaintAspect.class, paint));
    // ArrowAspect is missing from the map of "x", so its lookup falls back to the default;
    // PaintAspect comes from "x".
    assertSame(arrow, reg.getConfigValue("x", ArrowAspect.class));
    assertSame(paint, reg.getConfigValue("x", PaintAspect.class));
  }

  @Test
  public void realizerRegistrySetsAConfigAndRunsItsInitializer() {
    RealizerRegistry reg = GenericNodeRealizer.getRegistry();
    lw part = new lw() { };
    Map map = reg.createMap();
    map.put(lw.class, part);
    // The initializer is stored in the map under RealizerInitializer.class beside the parts.
    map.put(RealizerInitializer.class, (RealizerInitializer) r -> ((Realizer) r).log += "i");
    reg.addConfig("box", map);
    Realizer r = new Realizer();
    reg.setConfig(r, "box");
    assertSame(part, r.config.lwImpl);
    reg.setConfig(r, "box");
    // After two calls with the same name the log is "icr": the initializer, configurationChanged
    // and refresh have each run once, in that order.
    assertEquals("icr", r.log);
    assertSame(part, reg.getConfigValue("box", lw.class));
    assertTrue(reg.getConfigNames().contains("box"));
    reg.removeConfig("box");
    assertFalse(reg.getConfigNames().contains("box"));
    try {
      reg.setConfig(r, "box");
      fail();
    } catch (IllegalArgumentException e) {
      // A removed name throws without running any further hook.
      assertEquals("icr", r.log);
    }
  }

  @Test
  public void documentRegistryActivatesAContext() {
    DocumentRegistry reg = GraphDocument.getRegistry();
    // createTypeMap already holds a PathCalculator and a BendHandler, both of which addContext
    // requires.
    Map map = reg.createTypeMap();
    // The handler appends the active context's name, so it only works once the context is set on
    // the document.
    map.put(CursorHandler.class, (CursorHandler) d -> ((Doc) d).log += GraphDocument.getContext(d).name);
    reg.addContext("edit", map);
    Doc doc = new Doc();
    reg.activate(doc, "edit");
    reg.activate(doc, "edit");
    // "editr" means the handler ran once, then refresh once; a second activation of the same
    // context changes nothing.
    assertEquals("editr", doc.log);
    // lookup returns the exact instances the map held.
    assertSame(map.get(PathCalculator.class), reg.lookup("edit", PathCalculator.class));
    assertSame(map.get(BendHandler.class), reg.lookup("edit", BendHandler.class));
    assertTrue(reg.getContextNames().contains("edit"));
    reg.removeContext("edit");
    assertFalse(reg.getContextNames().contains("edit"));
    try {
      reg.activate(doc, "edit");
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals("editr", doc.log);
    }
  }

  @Test
  public void addContextNeedsAPathCalculatorAndABendHandler() {
    DocumentRegistry reg = GraphDocument.getRegistry();
    // Removing either required type makes addContext throw with "Need " plus the simple class name
    // and " instance!", and the context is not added.
    for (Class required : new Class[] {PathCalculator.class, BendHandler.class}) {
      Map map = reg.createTypeMap();
      map.remove(required);
      try {
        reg.addContext("bad", map);
        fail();
      } catch (IllegalArgumentException e) {
        assertEquals("Need " + required.getSimpleName() + " instance!", e.getMessage());
      }
      assertFalse(reg.getContextNames().contains("bad"));
    }
  }
}
