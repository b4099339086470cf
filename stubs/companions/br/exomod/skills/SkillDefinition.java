// Stand-in for the companion mod exomod (not the real mod): a passive technique.
package br.exomod.skills;

import br.exomod.rpg.RpgRegistry;

public class SkillDefinition extends RpgRegistry.Definition { public SkillDefinition(String id,String displayName,String... originTags){super(id,displayName,originTags);} }
