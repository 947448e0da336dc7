#!/usr/bin/env python3
"""Flatten AndroidX/Material dependency trees for Maven (run by hand when versions change).

Their POMs name AARs as type jar and pin siblings to exact versions ([1.7.0]), so Maven's own resolution
fails. This walks the POMs (fetched with `mvn dependency:get`), picks the highest version asked for
(as Gradle does), and prints one <dependency> line per artifact, each excluding its own POM deps.
usage: resolve.py ROOT... > lines.xml
  ROOT = group:artifact:version[:test]   a library you use (":test" for test-only ones)
       | pin:group:version               every artifact of that group at that version"""
import os, re, sys, subprocess, tempfile, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
GOOGLE = ('androidx.', 'com.google.android.')

def pom_path(g, a, v):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"

def fetch(gav):
    if not os.path.exists(pom_path(*gav)):
        subprocess.run(['mvn', '-q', 'dependency:get', '-Dartifact=%s:%s:%s:pom' % gav, '-Dtransitive=false'],
                       capture_output=True, cwd=tempfile.gettempdir())
    return os.path.exists(pom_path(*gav))

def vkey(v):
    k = []
    for p in re.split(r'[.\-]', v):
        if p.isdigit():
            k.append((2, int(p), ''))
        else:
            m = re.match(r'([a-z]+)', p.lower())
            k.append((1, {'alpha': 0, 'beta': 1, 'rc': 2}.get(m.group(1) if m else '', 0), p))
    return k + [(1.5, 0, '')]

def parse(g, a, v):
    t = ET.parse(pom_path(g, a, v)).getroot()
    deps = []
    for d in t.findall(f'{NS}dependencies/{NS}dependency'):
        scope = d.findtext(NS + 'scope') or 'compile'
        ver = d.findtext(NS + 'version')
        if scope in ('test', 'provided', 'system') or d.findtext(NS + 'optional') == 'true' or not ver:
            continue
        m = re.match(r'^\[([^,\]]+)(,\1)?\]$', ver.strip())          # [1.7.0] / [1.7.0,1.7.0]
        deps.append((d.findtext(NS + 'groupId'), d.findtext(NS + 'artifactId'), m.group(1) if m else ver.strip()))
    return (t.findtext(NS + 'packaging') or 'jar'), deps

roots, pins = [], {}
for r in sys.argv[1:]:
    p = r.split(':')
    if p[0] == 'pin':
        pins[p[1]] = p[2]
    else:
        roots.append((p[0], p[1], p[2], 'test' if p[3:] == ['test'] else 'compile'))
root_ga = {(g, a) for g, a, _, _ in roots}
sel = {(g, a): v for g, a, v, _ in roots}
info, missing = {}, set()
while True:                       # walk from the roots until the chosen versions stop moving
    before = dict(sel)
    scope, asked_by_google = {}, set()
    frontier = [(g, a, s) for g, a, _, s in roots]
    while frontier:
        todo = {(g, a, sel[(g, a)]) for g, a, _ in frontier} - set(info) - missing
        with ThreadPoolExecutor(4) as ex:
            ok = list(ex.map(fetch, todo))
        for gav, good in zip(todo, ok):
            if not (good or fetch(gav)):          # parallel mvn runs may trip on each other: retry alone
                missing.add(gav)
        nxt = []
        for g, a, s in frontier:
            v, prev = sel[(g, a)], scope.get((g, a))
            if prev == 'compile' or prev == s:
                continue
            scope[(g, a)] = s
            if (g, a, v) in missing:
                continue
            if (g, a, v) not in info:
                info[(g, a, v)] = parse(g, a, v)
            for dg, da, dv in info[(g, a, v)][1]:
                dv = pins.get(dg, dv)
                if g.startswith(GOOGLE):
                    asked_by_google.add((dg, da))
                if (dg, da) not in root_ga and ((dg, da) not in sel or vkey(dv) > vkey(sel[(dg, da)])):
                    sel[(dg, da)] = dv
                nxt.append((dg, da, s))
        frontier = nxt
    if sel == before:
        break

for (g, a), s in sorted(scope.items()):
    v = sel[(g, a)]
    if (g, a, v) in missing:
        if g.startswith(GOOGLE):
            print(f'<!-- NOT SERVED {g}:{a}:{v}: pin another version -->')
        continue
    packaging, deps = info[(g, a, v)]
    if any(dg == g and da in (a + '-android', a + '-jvm') for dg, da, _ in deps):
        continue                  # Kotlin-multiplatform root: its -android / -jvm artifact is listed instead
    sc = '' if s == 'compile' else '<scope>test</scope>'
    if g.startswith(GOOGLE):
        t = '<type>aar</type>' if packaging == 'aar' else ''
        print(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}{sc}'
              '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    elif (g, a) in asked_by_google and packaging in ('jar', 'bundle') and not g.startswith('org.jetbrains.kotlin'):
        # plain jars that AndroidX POMs name (hamcrest for espresso, ...): Maven resolves theirs
        print(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{sc}</dependency>')
